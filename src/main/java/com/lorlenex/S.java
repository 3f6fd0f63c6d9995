/*
 * Keeps the game's fixed values in one place: side numbers, brick counts, tip strings, button ids
 * and button states, atlas crop rectangles, and level pack ids with their names. Every field is
 * final but not static, so code reads them through an instance of S, and each value is set once
 * when that instance is built. Ids only need to differ within the group they are compared in. Crop
 * groups always come as x, y, width and height.
 */
package com.lorlenex;

import com.badlogic.gdx.graphics.Color;

public class S {
	
	/**
	 * The four sides are the byte values 0 to 3, so they can index a four-element array or be
	 * compared with ==.
	 */
	public final byte top = 0;
	public final byte bottom = 1;
	public final byte left = 2;
	public final byte right = 3;
	
	/**
	 * Both counts are bytes, so a new value must stay at or below 127, the largest byte, or the
	 * literal will not compile.
	 */
	public final byte yatayTuglaAdeti = 11;
	public final byte duseyTuglaAdeti = 25;
	
	public final int[] EN_SCORE = new int[]{22,34,49,53,37};
	/**
	 * Eleven strings, so an index into them runs from 0 to 10; adding an entry widens that range
	 * through EN_TIPS.length.
	 */
	public final String[] EN_TIPS = 
	{
		"If the game is performing poorly, try changing the graphics settings!",
		"Don't like the sound effects or music? Turn them off in the Sounds section!",
		"You can set your player name in Settings>Profile section!",
		"Don't forget to check the Level of the Week every week!",
		"You can customize how the game looks from the Graphics menu!",
		"Complete levels at higher difficulties to earn up to 3 stars!",
		"Play Extreme Challenge, the ultimate survival mode, where you can earn yourself a position in the global scoreboard!",
		"Divide by zero for world domination!",
		"The game is way too easy or too hard? Change difficulty level in Settings>Profile!",
		"Check for updates on Google Play Store, for new levels and features!",
		"Some power-ups stack with each other, while some don't.",
	}; 	
	
	
	/******************************************************************************************
	 * MENÜDEKİ YAZILARIN RENKLERİ.
	 ******************************************************************************************/
	public final Color RENK_MENU_ACIKLAMA = new Color(0.6f, 1, 1, 1);  
	
	
	public final int BUTON_STATE_ON = 0;
	public final int BUTON_STATE_OFF = 1;
	public final int BUTON_STATE_HIGH = 2;
	public final int BUTON_STATE_LOW = 3;
	
	/******************************************************************************************
	 * MENÜLERDE GÖSTEREBİLDİĞİMİZ ÇEŞİTLİ "ON"-"OFF" BUTONLARI.
	 ******************************************************************************************/
	public final int BUTON_STATE_STD_XBASLANGIC = 419; 
	/**
	 * With the x above, these give a 121 by 74 rectangle whose corner is at (419, 1).
	 */
	public final int BUTON_STATE_STD_YBASLANGIC = 1;
	public final int BUTON_STATE_STD_WIDTH = 121;
	public final int BUTON_STATE_STD_HEIGHT = 74;
	
	
	/******************************************************************************************
	 * OYUN MENÜLERİ.
	 ******************************************************************************************/	
	public final int BUTON_PLAY = 0;
	/**
	 * Button ids share one number space: main menu 0 to 3, level packs 4 to 7, settings 8 to 29,
	 * then 30, 31 and 333, so a new id must avoid all of these.
	 */
	public final int BUTON_SETTINGS= 1;
	public final int BUTON_ACHIEVEMENTS = 2;
	public final int BUTON_CREDITS = 3;
	
	
	/******************************************************************************************
	 * LEVEL PAKETLERİ
	 ******************************************************************************************/		
	public final int BUTON_LEVELPACK1 = 4;
	public final int BUTON_LEVELPACK2 = 5;
	public final int BUTON_LEVELPACK3 = 6;
	public final int BUTON_LEVELPACK4 = 7;
	/**
	 * Ids 8 onward are taken by the settings buttons below, so these two continue after 29.
	 */
	public final int BUTON_LEVELEXTREME = 30;
	public final int BUTON_SEQUEL_FROMLEVELPACK= 31;
	
	/******************************************************************************************
	 * AYARLAR MENÜSÜNDEKİ BUTONLAR.
	 ******************************************************************************************/	
	
	public final int BUTON_GRAPHICS = 8;
	public final int BUTON_GRAPHICS_PARTICLES = 9;
	public final int BUTON_GRAPHICS_BALLTAIL = 10;
	public final int BUTON_GRAPHICS_GLOWFX = 11;
	public final int BUTON_GRAPHICS_BACKGROUND = 12;
	public final int BUTON_GRAPHICS_BACKGROUNDANIMATION = 13;
		
	public final int BUTON_SOUND = 14;
	public final int BUTON_SOUND_SOUNDFX = 15;
	public final int BUTON_SOUND_MUSIC_MENU = 16;
	public final int BUTON_SOUND_MUSIC_GAME = 17;
	
	public final int BUTON_PROFILE = 18;		
	public final int BUTON_GRID = 19;		
	public final int BUTON_LEVELOFTHEWEEK = 20;		
	public final int BUTON_HIGH_SCORES = 21;		
	public final int BUTON_REWARDS = 22;		
	public final int BUTON_STATISTICS = 23;		
	
	public final int BUTON_SECIMGOSTERICI_LOCAL_ON= 24;		
	public final int BUTON_SECIMGOSTERICI_LOCAL_OFF= 25;		
	public final int BUTON_SECIMGOSTERICI_GLOBAL_ON= 26;		
	public final int BUTON_SECIMGOSTERICI_GLOBAL_OFF= 27;
	
	public final int BUTON_CHANGE_USER_NAME = 28;
	public final int BUTON_CHANGE_DIFFICULTY = 29;

	/**
	 * 333 lies far outside 0 to 31, so it cannot clash with any other button id here.
	 */
	public final int BUTON_LEADBOLT = 333;
	
	
	/******************************************************************************************
	 * MENÜLER TEXTURE ATLAS'TAN ALINIRKEN CROP KOORDİNATLARI.
	 ******************************************************************************************/	
	public final int BTN1_SRCX = 1;
	/**
	 * BTN1 covers columns 1 through 417 and rows 1 through 92 of its source image.
	 */
	public final int BTN1_SRCY = 1;
	public final int BTN1_SRCWIDTH = 417;
	public final int BTN1_SRCHEIGHT = 92;
	
	public final int BTN1BG_SRCX = 1;
	public final int BTN1BG_SRCY = 306;
	public final int BTN1BG_SRCWIDTH = 532;
	public final int BTN1BG_SRCHEIGHT = 206;
	
	public final int BTN1BG_TINTABLE_SRCX = 1;
	public final int BTN1BG_TINTABLE_SRCY = 574;
	public final int BTN1BG_TINTABLE_SRCWIDTH = 407;
	public final int BTN1BG_TINTABLE_SRCHEIGHT = 82;
	
	public final int BTN2_SRCX = 606;
	public final int BTN2_SRCY = 373;
	public final int BTN2_SRCWIDTH = 417;
	public final int BTN2_SRCHEIGHT = 138;
		
	public final int BTN2BG_SRCX = 616;
	public final int BTN2BG_SRCY = 756;
	public final int BTN2BG_SRCWIDTH = 407;
	public final int BTN2BG_SRCHEIGHT = 128;
	
	public final int BTNPACK_SRCX = 1;
	public final int BTNPACK_SRCY = 94;
	public final int BTNPACK_SRCWIDTH = 221;
	public final int BTNPACK_SRCHEIGHT = 175;	
	
	public final int ACIKLAMA_SRCX = 1;
	public final int ACIKLAMA_SRCY = 270;
	public final int ACIKLAMA_SRCWIDTH = 464;
	public final int ACIKLAMA_SRCHEIGHT = 304;
	
	public final int BTNGRID_SRCX = 907;
	public final int BTNGRID_SRCY = 0;
	public final int BTNGRID_SRCWIDTH = 93;
	public final int BTNGRID_SRCHEIGHT = 93;
	
	public final int RAKAMGRID_SRCX = 574;
	public final int RAKAMGRID_SRCY = 333;
	public final int RAKAMGRID_WIDTH = 45;
	public final int RAKAMGRID_HEIGHT = 35;
	
	public final int GRID_SEQUENTIAL = 0;
	public final int GRID_RANDOM = 1;
	
	/**
	 * Both selector states share the x and the 229 by 77 size and differ only in y, 82 for on and
	 * 179 for off, so switching state changes only the source row.
	 */
	public final int SECIMGOSTERICI_SRCX = 672;
	public final int SECIMGOSTERICI_SRCY_ON = 82;
	public final int SECIMGOSTERICI_SRCY_OFF = 179;
	public final int SECIMGOSTERICI_SRCWIDTH = 229;
	public final int SECIMGOSTERICI_SRCHEIGHT = 77;
	
	/**
	 * Ids 0 to 3 index LEVELPACKS_TIPLER and LEVELPACKS_STR, which hold four entries each, while
	 * LEVELOFTHEWEEK (4) and LEVELEXTREME (5) lie past their ends.
	 */
	public final int LEVELPACK1 = 0;
	public final int LEVELPACK2 = 1;
	public final int LEVELPACK3 = 2;
	public final int LEVELPACK4 = 3;
	public final int LEVELOFTHEWEEK = 4;
	public final int LEVELEXTREME= 5;
	
	public final int[] LEVELPACKS_TIPLER = {0,0,0,1};
	/**
	 * This array pairs by index with LEVELPACKS_TIPLER, where only pack 3 has type 1, so adding a
	 * pack means appending to both.
	 */
	public final String[] LEVELPACKS_STR = 
	{
		"lpClassic1",
		"lpAgirBolumPaketi",
		"lpDenemeBolumlerim",
		"lpDenemeBolumlerim2",		
	};
	
	public final int LOCK_SRCX = 134; 
	public final int LOCK_SRCY = 819;
	public final int LOCK_SRCWIDTH = 66;
	public final int LOCK_SRCHEIGHT = 79;
	
	public final int LOGO_SRCX = 0; 
	public final int LOGO_SRCY = 902;
	public final int LOGO_SRCWIDTH = 461;
	public final int LOGO_SRCHEIGHT = 122;
}
