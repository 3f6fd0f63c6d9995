/*
 * Shows one timed pop-up panel at a time, of four kinds, drawn from the txtOverlays sheet through
 * g.batch. Goster sets the panel's position, text offsets, duration and kind, then activates it.
 * Ciz opens the batch, draws the shadow, the panel with its animation and the buttons, closes the
 * batch, then counts the time down. When kalanSure runs out, Sakla hides the panel, resets the
 * animation counters and returns the shared font to white, undoing the colour Goster sets for the
 * two error-message kinds.
 */
package com.lorlenex;

import java.util.LinkedList;

public class Overlay
{
  Game g;
  float orijinalScale;
  
  float x, y;
  
  int srcX, srcY;
  int srcWidth, srcHeight;
  
  boolean aktif = false;
  
  //animasyon (eger kullanilacaksa)
  float animasyonX, animasyonY;
  float animasyonHizi;
  /**
   * Climbs by deltaTime up to animasyonHizi, then drops back to 0, and repeats on each draw.
   */
  float animasyonHizSayaci = 0.0f;
  float animasyonRotasyon = 0.0f;
  int animasyonAdimNo = 0;
  boolean animasyonIlerliyor = true;
  boolean animasyonVar = false;
  
  //yazi konumu ve ayarlari
  int yaziX, yaziY;
  float yaziScale;  //secilen tipogezilerin varsayilanda 1 degil
  boolean golge = false;
  boolean yaziyiOrtala = false;
  
  //özel kontroller CONNECTION_ERROR icin
  float[] connectionErrorPropAlphas;
  
  //genel surecek sure bilgisi
  float toplamSure;
  float kalanSure;
  
  //icindeki metin (Eger metin kullanılacaksa)
  String yazi;
  
  LinkedList<Buton> butonlar;
  
  Enums.OverlayTipi tip;
  
  public Overlay(Game g)
  {
    this.g = g;
    this.orijinalScale = g.fontHiero.getScaleX();
    butonlar = new LinkedList<Buton>();
  }
  
  public void Goster(Enums.OverlayTipi ot, float gosterimSuresi)
  {
    // Buttons from an earlier showing are dropped on every call. For a kind that matches none of
    // the branches only aktif changes, so the last configured panel is shown again.
    butonlar.clear();
    
    if(ot == Enums.OverlayTipi.CONNECTING)
    {
      srcX = 0;
      srcY = 0;
      srcWidth = 440;
      srcHeight = 159;
      
      x = g.cLeft + 4;
      y = g.cTop - 350;
      
      animasyonX = x + 30.0f;
      animasyonY = y + 25.0f;
      
      yaziX = (int)(x + 40.0f);
      yaziY = (int)(y + 135.0f);
      
      toplamSure = gosterimSuresi;
      kalanSure = gosterimSuresi;
      
      animasyonHizi = 0.333f;
      animasyonVar = true;
      
      yaziScale = 2.0f;
      
      golge = true;
      
      yaziyiOrtala = false;
      
      tip = Enums.OverlayTipi.CONNECTING;
    }
    else if(ot == Enums.OverlayTipi.CONNECTION_ERROR)
    {
      srcX = 0;
      srcY = 0;
      srcWidth = 440;
      srcHeight = 159;
      
      x = g.cLeft + 4;
      y = g.cTop - 350;
      
      yaziX = (int)(x + 39.0f);
      yaziY = (int)(y + 110.0f);
      
      toplamSure = gosterimSuresi;
      kalanSure = gosterimSuresi;
      
      
      yaziScale = 1.5f;
      
      golge = true;
      
      animasyonVar = false;
      
      yaziyiOrtala = false;
      
      //default olarak gelen baslangic degerleri (8 cizgi icin)
      connectionErrorPropAlphas = new float[] {0.875f, 0.75f, 0.625f, 0.5f, 0.5f, 0.625f, 0.75f, 0.875f};
      
      tip = Enums.OverlayTipi.CONNECTION_ERROR;
    }
    else if(ot == Enums.OverlayTipi.USERNAME_EXISTS)
    {
      // Changes the shared font colour; Sakla sets it back to white.
      g.fontHiero.setColor(1f, 0.4f, 1f, 1f);      //ozel fontColor
      
      srcX = 0;
      srcY = 160;
      srcWidth = 440;
      srcHeight = 159;
      
      x = g.cLeft + 4;
      y = g.cTop - 150;
      
      yazi = "A user with the same name already exists";
      
      yaziX = (int)(x + 41.0f);
      yaziY = (int)(y + 125.0f);
      
      toplamSure = gosterimSuresi;
      kalanSure = gosterimSuresi;
      
      yaziScale = 1.2f;
      
      golge = false;
      
      animasyonVar = false;
      
      yaziyiOrtala = true;
      
      tip = Enums.OverlayTipi.USERNAME_EXISTS;
    }    
    else if(ot == Enums.OverlayTipi.ALPHANUMERIC_ERROR)
    {
      g.fontHiero.setColor(1f, 0.4f, 1f, 1f);       //ozel fontColor
      
      srcX = 0;
      srcY = 160;
      srcWidth = 440;
      srcHeight = 159;
      
      x = g.cLeft + 4;
      y = g.cTop - 150;
      
      yazi = "Only letters (a-z) and numbers allowed";
      
      yaziX = (int)(x + 41.0f);
      yaziY = (int)(y + 125.0f);
      
      toplamSure = gosterimSuresi;
      kalanSure = gosterimSuresi;
      
      yaziScale = 1.2f;
      
      golge = false;
      
      animasyonVar = false;
      
      yaziyiOrtala = true;
      
      tip = Enums.OverlayTipi.ALPHANUMERIC_ERROR;
    }
    
    aktif = true;
  }
  
  public void Sakla()
  {
    aktif = false;
    // Resets the counters so the next showing starts from rest; animasyonRotasyon is kept.
    animasyonAdimNo = 0;
    animasyonHizSayaci = 0.0f;
    animasyonIlerliyor = true;
    
    g.fontHiero.setColor(1f, 1f, 1f, 1f);     //eski fontColor'a dön
  }
  
  public void Input(float x, float y)
  {
    
  }
  
  public void BackKey()
  {
    
  }
  
  public void Ciz()
  {
    g.batch.begin();
    
    // USERNAME_EXISTS and ALPHANUMERIC_ERROR turn golge off but draw the shadow in their own
    // methods, so each kind gets it once, under the panel.
    if(golge) GolgeCiz();
    
    AnimasyonSayaciniIslet();    
    
    if(tip == Enums.OverlayTipi.CONNECTING) ConnectingCizimVeAnimasyonu();
    else if(tip == Enums.OverlayTipi.CONNECTION_ERROR) ConnectionErrorCizimVeAnimasyonu();
    else if(tip == Enums.OverlayTipi.USERNAME_EXISTS) UsernameExistsCizimVeAnimasyonu();
    else if(tip == Enums.OverlayTipi.ALPHANUMERIC_ERROR) AlphanumericErrorCizimVeAnimasyonu();
    
    //butonlari çiz
    for(Buton b : butonlar) b.Ciz();

    g.batch.end();
    
    // Sakla runs on the first call that finds kalanSure at 0 or below, after that call has drawn.
    // For example, a duration of 0 still gives one drawn frame.
    SureDenetimi();    
  }
  
  private void AlphanumericErrorCizimVeAnimasyonu()
  {
    GolgeCiz();
    g.batch.draw(g.txtOverlays, (x - 20.0f), (y + 50.0f), 1, 407, 480, 88);
  }
  
  private void UsernameExistsCizimVeAnimasyonu()
  {
    GolgeCiz();
    g.batch.draw(g.txtOverlays, (x - 18.0f), (y + 50.0f), 1, 307, 473, 96);
  }
  
  private void ConnectionErrorCizimVeAnimasyonu()
  {
    g.batch.draw(g.txtOverlays, x, y, srcX, srcY, srcWidth, srcHeight);
    
    g.batch.draw(g.txtOverlays, (x + 27.0f), (y + 61.0f), 1, 257, 386, 47);
    
    int i;
    
    //ilk 4 cizgi ustte, kalan 4 cizgi altta
    for(i=0;i < connectionErrorPropAlphas.length;i++)
    {
      if(i < 4)
      {
        g.batch.setColor(1f, 1f, 1f, connectionErrorPropAlphas[i]);
        g.batch.draw(g.txtOverlays, (x + 68.0f) + (i*80), (y + 111.0f), 449, 127, 62, 27);        
      }
      else
      {
        g.batch.setColor(1f, 1f, 1f, connectionErrorPropAlphas[i]);
        g.batch.draw(g.txtOverlays, (x + 68.0f) + ((i - 4)*80), (y +26.0f), 449, 127, 62, 27);
      }
    }
    
    for(i=0;i<connectionErrorPropAlphas.length;i++)
    {  
      // Each alpha gains a third of deltaTime, so a full 0-to-1 cycle takes 3 seconds. Past 1 it
      // wraps down, e.g. 0.99 + 0.02 becomes 0.01.
      connectionErrorPropAlphas[i] += g.deltaTime / 3.0f;
    
      if(connectionErrorPropAlphas[i] > 1f)
      {
        connectionErrorPropAlphas[i] -= 1f;
      }
    }
    
    // Restores opaque white so later draws in the batch are not faded.
    g.batch.setColor(1f, 1f, 1f, 1f);
  }
  
  private void ConnectingCizimVeAnimasyonu()
  {
    g.batch.draw(g.txtOverlays, x, y, srcX, srcY, srcWidth, srcHeight);
    
    g.batch.draw(g.txtOverlays, (x + 75.0f), (y + 73.0f), 1, 197, 298, 57);
    
    g.batch.draw(g.txtOverlays, (x + 27.0f), (y + 32.0f), 1, 157, 383, 37);
    
    // The spinner moves 200 px and turns 160 degrees per second. It reverses on the first frame it
    // is past x+357 or below x+30, and already moves the new way on that frame.
    if(animasyonIlerliyor)
    {
      if(animasyonX > x+357.0f) animasyonIlerliyor = !animasyonIlerliyor;
      
      animasyonX += g.deltaTime * 200f;
      animasyonRotasyon += g.deltaTime * 160f;
    }
    else
    {
      if(animasyonX < x+30.0f) animasyonIlerliyor = !animasyonIlerliyor;
      
      animasyonX -= g.deltaTime * 200f;
      animasyonRotasyon -= g.deltaTime * 160f;
    }
    
    // Three copies share the 46x48 region, rotated about (23, 26): one at half scale and two at
    // quarter scale 10 px to each side. The rotation is negated, so a growing animasyonRotasyon
    // turns them clockwise.
    g.batch.draw(g.txtOverlays, animasyonX, animasyonY, 23.0f, 26.0f, 46.0f, 48.0f, 0.5f, 0.5f, -animasyonRotasyon, 464, 3, 46, 48, false, false);
    g.batch.draw(g.txtOverlays, animasyonX + 10.0f, animasyonY, 23.0f, 26.0f, 46.0f, 48.0f, 0.25f, 0.25f, -animasyonRotasyon, 464, 3, 46, 48, false, false);
    g.batch.draw(g.txtOverlays, animasyonX - 10.0f, animasyonY, 23.0f, 26.0f, 46.0f, 48.0f, 0.25f, 0.25f, -animasyonRotasyon, 464, 3, 46, 48, false, false);
  }
  
  private void AnimasyonSayaciniIslet()
  {
    if(animasyonHizSayaci < animasyonHizi) animasyonHizSayaci += g.deltaTime;
    else animasyonHizSayaci = 0.0f;
  }
  
  private void SureDenetimi()
  {
    if(kalanSure > 0f)
    {
      kalanSure -= g.deltaTime;
    }
    else Sakla();
  }
  
  private void GolgeCiz()
  {
    // Stretches a 50x35 sheet region to 880x1200, starting 200 px left of and below the c bounds.
    g.batch.draw(g.txtOverlays, (g.cLeft - 200), (g.cBottom-200), 880.0f, 1200.0f, 460, 55, 50, 35, false, false);
  }
}
