/*
 * Holds the shared state of the game's objects: position, speed, size, sprite-sheet origin, frame
 * counter, score value and hit count, with the kind given by tip. Each constructor fits one kind:
 * an object with explicit frame data, a 40x20 brick, or a 27x27 falling gift that may get a
 * GlowEffect. PooldanHediye and TuglaTipiDegistir reconfigure an existing object in place so it
 * can be reused as another gift or brick type. FrameIlerlet moves the fractional frame index
 * siradaki between ilkFrame and sonFrame.
 */
package com.lorlenex;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;

//Default topun animasyonu yok kendisi sadece frame ileri geri gidiyor.
//Nesne olusturulurken bu yüzden frame vereceksin top icin.

public class Nesne
{
  public Sprite sprite;
  
  public Texture texture; //temel image
  boolean aktif = true;   //çizim ve bundan mühim olarak çarpisma için önemli
  public int ilkFrame = 0;
  public int sonFrame = 1;  //frameAdet ile birlikte hesaplariz bunu. default İLERİ'YE/SAG'A DONUK
  /**
   * Current frame index, moved by a float step in FrameIlerlet, so it need not be a whole number.
   */
  public float siradaki = 1f;
  public int frameAdet = 1;
  public boolean parliyor = false;
  public short puansalDeger = 0;

  public float parlaklikMiktari;
  /**
   * Direction of the back-and-forth mode in FrameIlerlet; it starts forward and flips at either
   * end.
   */
  private boolean frameIlerliyor = true;

  // hediye çarpismalari icin nesneye gerekli GLOW yandas
  public GlowEffect glow;
  
  int baloncukRenk = 1;     //bunu tum tuglalara ekle bir yandas enum olsun bu pasif tuglalar disinda
  
  public float x;
  public float y;
  
  public Vector2 hiz;
    
  public float genislik;
  public float yukseklik;
  
  public float yaricap;
  
  //Kirilacak duvar için gereken
  public int ilkFrameX;
  public int ilkFrameY;
  
  //Top için animasyon gereken
  //Ve texture uzerindeki koordinatlarda yapacagi animasyon için
  Enums.NesneTipi tip;
  
  Enums.TopState topState;
  
  /**
   * Set to 1 by the brick constructor and by TuglaTipiDegistir, raised to 2-4 for the GRIx tiers,
   * and set to -1 for TUGLA_OLUMSUZ.
   */
  public int can;
  public float genislikYarim;
  public float yukseklikYarim;
  
  public short tuglaNo;
  
  public Nesne(float x, float y, float xHizi, float yHizi, Texture texture, int frameX, int frameY, int frameGen, int frameYuk, int frameAdet, Enums.NesneTipi tip)
  {    
    this.hiz = new Vector2(xHizi, yHizi);
    this.texture = texture;
    this.x = x;
    this.y = y;
    this.genislik = frameGen;
    this.yukseklik = frameYuk;
    // Radius is half the frame width, so a 20 px wide frame gives 10. genislikYarim and
    // yukseklikYarim are not set here and stay 0.
    this.yaricap = this.genislik / 2f;
    this.ilkFrameX = frameX;
    this.ilkFrameY = frameY;
    this.frameAdet = frameAdet;
    sonFrame = (this.frameAdet-1);
    this.tip = tip;
    
    // topState is set only for TOP_YESIL and stays null for other tips.
    if(this.tip == Enums.NesneTipi.TOP_YESIL) topState = Enums.TopState.TOPSTATE_NORMAL;//default top
  }
  
  public Nesne(float x, float y, Texture texture, short tuglaNo, Enums.NesneTipi tip)
  {
    this.can = 1;
    this.texture = texture;
    this.x = x;
    this.y = y;
    this.genislik = 40f;
    this.yukseklik = 20f;
    // Half sizes 20 and 10 give the brick's centre as an offset from x,y.
    this.genislikYarim = this.genislik / 2f;
    this.yukseklikYarim = this.yukseklik / 2f;
    this.tip = tip;
    this.tuglaNo = tuglaNo;
    // With the default frameAdet of 1 this makes sonFrame 0, a single frame.
    sonFrame = (this.frameAdet-1);
    this.tip = tip;
  }
  
  //bunlarin yandas sinifi olabilir hatta ana nesneden extend alsalar bence daha iyi olur
  public Nesne(float x, float y, Texture texture, boolean aktif, Enums.NesneTipi tip)
  {
    this.texture = texture;
    this.x = x;
    this.y = y;
    this.hiz = new Vector2(0, 120f);
    this.genislik = 27f;
    this.yukseklik = 27f;
    this.tip = tip;
    this.aktif = aktif;
    
    // Only these two tips get frame data and a GlowEffect. PooldanHediye calls
    // glow.GlowTipiniDegistir, so an object it reuses must have been built with one of them.
    if(tip == Enums.NesneTipi.HEDIYE_YEDEKHAK)
    {
      ilkFrameX = 0;
      ilkFrameY = 997;
      frameAdet = 30;    
      sonFrame = (this.frameAdet-1); 
      
      puansalDeger = 100;
      
      glow = new GlowEffect(Enums.NesneTipi.GLOW_BLUE);
    }
    
    if(tip == Enums.NesneTipi.HEDIYE_TOP_DURDURULAMAZ)
    {
      ilkFrameX = 0;
      ilkFrameY = 970;
      frameAdet = 30;    
      sonFrame = (this.frameAdet-1);
      
      puansalDeger = 50;
      
      glow = new GlowEffect(Enums.NesneTipi.GLOW_PURPLE);
    }
  }
  
  /**
   * Reuses a pooled gift as the given type: sets its sheet origin, frame count, score, size,
   * bubble colour and glow, then places it at the brick and activates it.
   */
  public void PooldanHediye(Enums.NesneTipi tip, Nesne tugla)
  {
    //buradaki frame numarasi verileri sprite sheetten bakilarak yerlestirilmistir
    //her frame bunlarla ayni cunku
    if(tip == Enums.NesneTipi.HEDIYE_YEDEKHAK)
    {
      ilkFrameX = 0;
      ilkFrameY = 229;
      frameAdet = 30;
      sonFrame = (this.frameAdet-1);
      
      puansalDeger = 70;
      
      this.genislik = 27f;
      this.yukseklik = 27f;
      this.baloncukRenk = 2;    
      
      this.glow.GlowTipiniDegistir(Enums.NesneTipi.GLOW_BLUE);
    }
    else if(tip == Enums.NesneTipi.HEDIYE_TOP_DURDURULAMAZ)
    {
      ilkFrameX = 0;
      ilkFrameY = 202;
      frameAdet = 30;
      sonFrame = (this.frameAdet-1);

      puansalDeger = 50;
      
      this.genislik = 27f;
      this.yukseklik = 27f;
      this.baloncukRenk = 2;
      
      this.glow.GlowTipiniDegistir(Enums.NesneTipi.GLOW_PURPLE);
    }
    else if(tip == Enums.NesneTipi.HEDIYE_SOPA_YAPISKAN)
    {
      ilkFrameX = 0;
      ilkFrameY = 94;
      frameAdet = 30;
      sonFrame = (this.frameAdet-1);

      puansalDeger = 65;
      
      this.genislik = 27f;
      this.yukseklik = 27f;
      this.baloncukRenk = 1;
      
      this.glow.GlowTipiniDegistir(Enums.NesneTipi.GLOW_GREEN);
    }
    else if(tip == Enums.NesneTipi.HEDIYE_SOPA_LAZER)
    {
      ilkFrameX = 0;
      ilkFrameY = 175;
      frameAdet = 30;
      sonFrame = (this.frameAdet-1);

      puansalDeger = 77;
      
      this.genislik = 27f;
      this.yukseklik = 27f;
      this.baloncukRenk = 3;
      
      this.glow.GlowTipiniDegistir(Enums.NesneTipi.GLOW_RED);
    }
    else if(tip == Enums.NesneTipi.HEDIYE_SOPA_KISALTICI)
    {
      // The shortener and the lengthener are single frames from a 36x18 region at sheet x 824.
      ilkFrameX = 824;
      ilkFrameY = 156;
      frameAdet = 1;
      sonFrame = (this.frameAdet-1);

      puansalDeger = 80;
      
      this.genislik = 36f;
      this.yukseklik = 18f;
      this.baloncukRenk = 3;
      
      this.glow.GlowTipiniDegistir(Enums.NesneTipi.GLOW_NONE); //tek frame oldugu icin animasyon yok
    }
    else if(tip == Enums.NesneTipi.HEDIYE_SOPA_UZATICI)
    {
      ilkFrameX = 824;
      ilkFrameY = 136;
      frameAdet = 1;
      sonFrame = (this.frameAdet-1);

      puansalDeger = 45;
      
      this.genislik = 36f;
      this.yukseklik = 18f;
      this.baloncukRenk = 1;
      
      this.glow.GlowTipiniDegistir(Enums.NesneTipi.GLOW_NONE); //tek frame oldugu icin animasyon yok
    }
    else if(tip == Enums.NesneTipi.HEDIYE_CERCEVE_ALT)
    {
      ilkFrameX = 938;
      ilkFrameY = 105;
      frameAdet = 1;
      sonFrame = (this.frameAdet-1);

      puansalDeger = 45;
      
      this.genislik = 27f;
      this.yukseklik = 27f;
      this.baloncukRenk = 1;
      
      this.glow.GlowTipiniDegistir(Enums.NesneTipi.GLOW_PURPLE2); //tek frame oldugu icin animasyon yok
    }
   
    // tip is set even when no branch matched; frame, score and glow then keep their earlier
    // values.
    this.tip = tip;
    
    // The gift goes 6 px right of the brick at the same y, e.g. a brick at (100, 400) gives (106,
    // 400). With a null brick the old position is kept.
    if(tugla != null)
    {
      this.x = 6f + tugla.x;
      this.y = tugla.y;
    }
     
    aktif = true;
  }
  
  /**
   * Resets can to 1 first, so only the GRIx tiers and TUGLA_OLUMSUZ change it. An unmatched tip
   * keeps the old frame and score but still becomes active.
   */
  public void TuglaTipiDegistir(Enums.NesneTipi tip)
  {
    can = 1;
    
    this.tip = tip;
    
    if(tip == Enums.NesneTipi.TUGLA_GRI)
    { 
      // Brick columns sit 42 px apart on the sheet's first row (438, 480, 522, ...), each a single
      // frame.
      IlkFrameiAyarla(438, 1 , 1);
      puansalDeger = 5;            
    }
    else if (tip == Enums.NesneTipi.TUGLA_KIRMIZI)
    {
      IlkFrameiAyarla(480, 1 , 1);
      puansalDeger = 7;
    }
    else if (tip == Enums.NesneTipi.TUGLA_MAVI)
    {
      IlkFrameiAyarla(522, 1 , 1);
      puansalDeger = 9;
    }
    else if (tip == Enums.NesneTipi.TUGLA_YESIL)
    {
      IlkFrameiAyarla(564, 1 , 1);
      puansalDeger = 11;
    }
    else if (tip == Enums.NesneTipi.TUGLA_MOR)
    {
      IlkFrameiAyarla(606, 1 , 1);
      puansalDeger = 13;
    }
    else if (tip == Enums.NesneTipi.TUGLA_SARI)
    {
      IlkFrameiAyarla(648, 1 , 1);
      puansalDeger = 15;
    }
    else if (tip == Enums.NesneTipi.TUGLA_GRIx1)
    {
      IlkFrameiAyarla(816, 1 , 1);
      puansalDeger = 15;
    }
    else if (tip == Enums.NesneTipi.TUGLA_GRIx2)
    {
      IlkFrameiAyarla(774, 1 , 1);
      puansalDeger = 15;
      can = 2;
    }
    else if (tip == Enums.NesneTipi.TUGLA_GRIx3)
    {
      IlkFrameiAyarla(732, 1 , 1);
      puansalDeger = 15;
      can = 3;
    }
    else if (tip == Enums.NesneTipi.TUGLA_GRIx4)
    {
      IlkFrameiAyarla(690, 1 , 1);
      puansalDeger = 15;
      can = 4;
    }
    else if (tip == Enums.NesneTipi.TUGLA_OLUMSUZ)
    {
      IlkFrameiAyarla(858, 1 , 1);
      puansalDeger = 0;
      can = -1;
    }
    
    this.aktif = true;
  }
  
  /**
   * The hiz parameter is a step size and shadows the speed field of the same name. With ileriGeri
   * the index bounces: at or past either end the direction flips first and then the step is taken,
   * so with ilkFrame 0, sonFrame 29 and step 0.5 it goes 28.5, 29, 28.5. Otherwise it counts up,
   * and once at or past sonFrame it jumps to 0 (not ilkFrame) on that call without stepping.
   */
  public void FrameIlerlet(boolean ileriGeri, float hiz)
  {
    if(ileriGeri)
    {
      if(siradaki >= sonFrame || siradaki <= ilkFrame)
      {
        frameIlerliyor = !frameIlerliyor;
      }

      if(frameIlerliyor) siradaki += hiz;
      else siradaki -= hiz;
    }
    else
    {
      if(siradaki >= sonFrame)
      {
        siradaki = 0;       
      }
      else siradaki += hiz;
    }
  }
  
  /**
   * Sets only the sheet origin and the frame count; sonFrame is left as it was.
   */
  public void IlkFrameiAyarla(int x, int y, int frameAdet)
  {
    this.ilkFrameX = x;
    this.ilkFrameY = y;
    this.frameAdet = frameAdet;
  }
}
