/*
 * Draws a 448-by-84 strip of the texture at a fixed spot, scrolling it 0.3 pixel per call and
 * slowly cycling its tint.
 */
package com.lorlenex;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

public class ArkaplanHUD {
	Texture texture;
	int sol; int ust;
	int srcX, srcY, srcGen = 448, srcYuk;
	float kaymaMiktari = 0;
	
	Color renk; boolean rArt = true, gArt = true, bArt = true;
	Game g;
	
	public ArkaplanHUD(Game g, Texture texture){
		 this.g = g;
		this.texture = texture;
		sol = (int)(g.yenix0 + 16); ust = (int)(g.yeniy0 + 700);
		renk = new Color(0.45f, 0.7f, 0.95f, 1);
	}
	
	public void KaydirVeCiz(){
		// Each colour channel bounces: it climbs by 0.003 until it is above 0.98, then falls until
		// it is below 0.4.
		if(renk.r > 0.98f){
			rArt = false;
		} else if(renk.r < 0.4f){
			rArt = true;
		}
		if(renk.g > 0.98f){
			gArt = false;
		} else if(renk.g < 0.4f){
			gArt = true;
		}
		if(renk.b > 0.98f){
			bArt = false;
		} else if(renk.b < 0.4f){
			bArt = true;
		}
		if(rArt){
			renk.r += 0.003f;
		} else
			renk.r -= 0.003f;
		if(gArt){
			renk.g += 0.003f;
		} else
			renk.g -= 0.003f;
		if(bArt){
			renk.b += 0.003f;
		} else
			renk.b -= 0.003f;
		
		g.batch.setColor(renk);
		
		if(kaymaMiktari >= 448) {
			kaymaMiktari = 0;
		}
		// Şerit iki parça halinde kaydırılarak çizilir
		g.batch.draw(texture, sol, ust, 448 - (int)kaymaMiktari, 84, (int)kaymaMiktari+1, 801, 448- (int)kaymaMiktari, 84, false,false );
		g.batch.draw(texture, sol+448- (int)kaymaMiktari, ust, (int)kaymaMiktari, 84, 1, 801, (int)kaymaMiktari, 84, false,false );
		
		g.batch.setColor(Color.WHITE);
		
		kaymaMiktari += 0.3f;
	}
}
