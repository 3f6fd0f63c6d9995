/*
 * Draws one frame of the game scene into the shared SpriteBatch of the Game object given to the
 * constructor: background, border and its pulsing glows, ball, bricks, gifts, lasers, explosions,
 * the ball's tail particles, the aim arrow, texts, life icons and debug text. Many methods also
 * advance state while drawing (animation frames, glow alpha, brick shine, background angle,
 * particle updates), so calling one twice in a frame advances that state twice. The methods assume
 * the batch is already begun; only the glow branch of TuglalariCiz ends and restarts it. Methods
 * that tint the batch set it back to white afterwards.
 */
package com.lorlenex;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Align;

public class EkranaCizici {

    /**
     * Score as text, starting at "0" and refreshed only by PuanStringiniGuncelle.
     */
    String puanStr = "0";
    /**
     * Loop index kept as a field; UI reuses it for the life-icon loop.
     */
    int iter = 0;

    /**
     * Counts active pool bricks on the glow path and is never reset, so it keeps growing across
     * frames.
     */
    int denemeAdet = 0;
    /**
     * false selects the plain brick drawing path in TuglalariCiz, true the additive-glow path.
     */
    boolean geciciGlowDegiskeni = false;

    Game g; // Tek bir Game objesiyle çalışacağımız için böylece tüm kodları erişilebilir kılmış oluyoruz

    // Constructor
    public EkranaCizici(Game game) {
        g = game; // gelen game objesini g referansına eşitle
    }

    /**
     * Draws the ball only while it is active. A multi-frame sprite advances its animation first,
     * then picks the source column as ilkFrameX + (int)siradaki * (int)genislik; e.g. ilkFrameX
     * 100, genislik 20, siradaki 2.7 gives x = 100 + 2*20 = 140.
     */
    public void ToplariCiz() {
        if (g.top.aktif == true) {
            if (g.top.frameAdet > 1) {
                g.top.FrameIlerlet(true, 1);
                g.batch.draw(g.top.texture, g.top.x, g.top.y, g.top.ilkFrameX + (int) g.top.siradaki * (int) g.top.genislik, g.top.ilkFrameY, (int) g.top.genislik, (int) g.top.yukseklik);
            } else {
                g.batch.draw(g.top.texture, g.top.x, g.top.y, g.top.ilkFrameX, g.top.ilkFrameY, (int) g.top.genislik, (int) g.top.yukseklik);
            }
        }
    }

    /**
     * Lays the border pieces out relative to cLeft/cBottom from regions of txtCerceve. The bottom
     * line is drawn only when dunyaGuc equals CERCEVE_ALT_KAPALI. Each glow overlay has its alpha
     * stepped just before it is drawn.
     */
    public void CerceveCiz() {

        // Each side line stretches a 12x668 source strip to 12x881, starting 212 pixels below
        // cBottom.
        g.batch.draw(g.txtCerceve, g.cLeft - 12, g.cBottom - 212, 12, 881, 4, 34, 12, 668, false, false); // sol çizgi
        g.batch.draw(g.txtCerceve, g.cLeft + 448, g.cBottom - 212, 12, 881, 19, 34, 12, 668, false, false); // sağ çizgi

        if (g.pw.dunyaGuc == g.pw.CERCEVE_ALT_KAPALI) {// altı kapalı cerceve ciz
            g.batch.draw(g.txtCerceve, g.cLeft - 12, g.cBottom - 12, 480, 12, 4, 19, 480, 12, false, false); // alt çizgi
        }

        // ÜST ÇİZGİ VE FX CERCEVESİ

        g.batch.draw(g.txtCerceve, g.cLeft - 16, g.cBottom + 667, 480, 17, 0, 0, 480, 17, false, false);// üst çizgi
        g.batch.draw(g.txtCerceve, g.cLeft - 9, g.cBottom + 688, 143, 40, 260, 40, 143, 40, false, false); // side fx cercelve sol
        g.batch.draw(g.txtCerceve, g.cLeft + 230, g.cBottom + 688, 23, 87, 488, 40, 23, 87, false, false); // side fx cercelve sağ
          
       // kapali alan efektini ciz 
         if(g.ayarlar.drawGlowEffects == true){// glow efektlerini ciz
           
            g.cerceve.sol.FrameAlphaOverTime(); // sol orta opaklığını güncelle
            g.batch.setColor(1, 1, 1, g.cerceve.sol.alpha); //sol orta
            // The glow quad sits 200 pixels below its anchor and takes the alpha just set as the
            // batch tint.
            g.batch.draw(g.txtCerceve, g.cerceve.solP.x, g.cerceve.solP.y - 200, 100, 986, 39, 36, 104, 788, false, false);

            g.cerceve.sag.FrameAlphaOverTime(); // sağ orta opaklığını güncelle
            g.batch.setColor(1, 1, 1, g.cerceve.sag.alpha);   //sağ orta 
            g.batch.draw(g.txtCerceve, g.cerceve.sagP.x, g.cerceve.sagP.y - 200, 100, 986, 39, 36, 104, 788, false, false);

            if(g.pw.dunyaGuc == g.pw.CERCEVE_ALT_KAPALI){ 
                g.cerceve.alt.FrameAlphaOverTime(); // alt opaklığını güncelle 
                g.batch.setColor(1, 1, 1, g.cerceve.alt.alpha); //alt orta glow
                // Uses the same region, origin, 90-degree rotation and x as the top glow below;
                // only y comes from altP instead of ustP.
                g.batch.draw(g.txtCerceve, g.cerceve.ustP.x + 231, g.cerceve.altP.y - 234, 53, 284, 106, 568, 1, 1, 90, 147, 56, 106, 568, false, false);
            } 

            g.cerceve.ust.FrameAlphaOverTime(); // üst opaklığını güncelle            
            g.batch.setColor(1, 1, 1, g.cerceve.ust.alpha); //üst orta glow
            g.batch.draw(g.txtCerceve, g.cerceve.ustP.x + 231, g.cerceve.ustP.y - 234, 53, 284, 106, 568, 1, 1, 90, 147, 56, 106, 568, false, false);
         }     
       
         // Without this reset the last glow alpha would tint every later draw in the frame.
         g.batch.setColor(Color.WHITE);

    } // end of CerceveCiz

    /**
     * Each flag draws one piece on its own, in the order static, left, right, bottom, top. Unlike
     * the no-argument version, the bottom glow depends only on altFrame, not on dunyaGuc, and the
     * static flag draws a whole 480x800 region at yenix0/yeniy0.
     */
    public void CerceveCiz(boolean statikFrame, boolean solFrame, boolean sagFrame, boolean ustFrame, boolean altFrame) {

        if (statikFrame == true) { // statik frame çiz
            g.batch.draw(g.txtCerceve, g.yenix0, g.yeniy0, 480, 800, 0, 0, 480, 800, false, false);
        }

        if (solFrame == true) { // sol framini ciz
            g.cerceve.sol.FrameAlphaOverTime();  
            g.batch.setColor(1, 1, 1, g.cerceve.sol.alpha); //sol orta
            g.batch.draw(g.txtCerceve, g.cerceve.solP.x, g.cerceve.solP.y - 200, 100, 986, 39, 36, 104, 788, false, false);
        }

        if (sagFrame == true) { // sağ framei çiz   
            g.cerceve.sag.FrameAlphaOverTime();    
            g.batch.setColor(1, 1, 1, g.cerceve.sag.alpha);   //sağ orta 
            g.batch.draw(g.txtCerceve, g.cerceve.sagP.x, g.cerceve.sagP.y - 200, 100, 986, 39, 36, 104, 788, false, false);
        }

        if (altFrame == true) { // alt framei çiz
            g.cerceve.alt.FrameAlphaOverTime(); // alt opaklığını güncelle 
            g.batch.setColor(1, 1, 1, g.cerceve.alt.alpha); //alt orta
            g.batch.draw(g.txtCerceve, g.cerceve.ustP.x + 231, g.cerceve.altP.y - 234, 53, 284, 106, 568, 1, 1, 90, 147, 56, 106, 568, false, false);
        } 

        if (ustFrame == true) { // üst framei çiz
            g.cerceve.ust.FrameAlphaOverTime(); // üst opaklığını güncelle            
            g.batch.setColor(1, 1, 1, g.cerceve.ust.alpha); 
            g.batch.draw(g.txtCerceve, g.cerceve.ustP.x + 231, g.cerceve.ustP.y - 234, 53, 284, 106, 568, 1, 1, 90, 147, 56, 106, 568, false, false);
        } 
        g.batch.setColor(Color.WHITE);

    }// end of CerceveCiz (overload 1)

    /**
     * Draws each active gift, with its glow first, offset by (-4, -5) so it sits behind the
     * sprite. Animation advances by 0.4 only while not paused. A paused multi-frame gift is drawn
     * from ilkFrameX, so it shows its first frame, not its current one.
     */
    public void HediyeleriCiz() {
        // Hediyeleri ciz
        for (Nesne hediye : g.hediyeler) {
            // Null slots are skipped here, whereas the brick and particle loops stop at the first
            // null.
            if (hediye != null && hediye.aktif == true) {
                if (hediye.glow.glowTipi != Enums.NesneTipi.GLOW_NONE) {
                    // glow alpha özelliği güncelleniyor
                    hediye.glow.AlphaDegistir();
                    g.batch.setColor(1, 1, 1, hediye.glow.alpha);
                    g.batch.draw(hediye.texture, hediye.x - 4, hediye.y - 5, hediye.glow.srcX, hediye.glow.srcY, hediye.glow.srcGen, hediye.glow.srcYuk);
                    g.batch.setColor(Color.WHITE);
                }

                if (hediye.frameAdet > 1 && !g.paused) {
                    hediye.FrameIlerlet(false, 0.4f);
                    g.batch.draw(hediye.texture, hediye.x, hediye.y, hediye.ilkFrameX + (int) hediye.siradaki * (int) hediye.genislik, hediye.ilkFrameY, (int) hediye.genislik, (int) hediye.yukseklik);
                } else {
                    g.batch.draw(hediye.texture, hediye.x, hediye.y, hediye.ilkFrameX, hediye.ilkFrameY, (int) hediye.genislik, (int) hediye.yukseklik);
                }
            }
        }
    }// end of HediyeleriCiz

    public void LazerleriCiz() {
        // Lazerleri Ciz
        for (Lazer lazer : g.lazerler) {
            if (lazer.aktif == true) {
                lazer.Ciz();
            }
        }
    }// end of LazerleriCiz

    public void TuglalariCiz() {
        // tuglaları ciz
        if (geciciGlowDegiskeni == false) {

            for (Nesne tugla : g.tuglalar) {
               
                // Stops at the first null, so active bricks stored after a null slot are not
                // drawn.
                if (tugla == null)  break;
                if (tugla.aktif == true) { 
                    
                    // Shine raises parlaklikMiktari by 0.05 per call and uses it as the blue
                    // channel, so the brick starts yellowish and fades to white. Starting at 0, it
                    // passes 0.89 after 18 calls (0.90) and the shine stops.
                    if(tugla.parliyor == true){
                       tugla.parlaklikMiktari += 1 * 0.05f; //linear function
                       g.batch.setColor(1f, 1f,tugla.parlaklikMiktari, 1f);
                       if(tugla.parlaklikMiktari > 0.89f) tugla.parliyor = false;
                    }

                    if (tugla.frameAdet > 1) {
                        tugla.FrameIlerlet(true, 1);
                        g.batch.draw(tugla.texture, tugla.x, tugla.y, tugla.ilkFrameX + (int) tugla.siradaki * (int) tugla.genislik, tugla.ilkFrameY, (int) tugla.genislik, (int) tugla.yukseklik);

                    } else {
                        g.batch.draw(tugla.texture, tugla.x, tugla.y, tugla.ilkFrameX, tugla.ilkFrameY, (int) tugla.genislik, (int) tugla.yukseklik);
                    }
                    
                    // Reset after every active brick so a shine tint does not carry over to the
                    // next brick.
                    g.batch.setColor(Color.WHITE);
                }
            }

        } else {

            // Yeni Metod ile Tugla Ciz
            g.batch.end();
            // Source alpha with GL_ONE makes overlapping glow quads add brightness instead of
            // covering each other.
            g.batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
            g.batch.begin();

            for (Nesne tugla : g.tuglaHavuzu) {
                if (tugla != null && tugla.aktif) {

                    denemeAdet++;

                    // Tints each glow by brick type; gray and purple stay white. The default case
                    // sets nothing, so an unlisted type keeps the color left by the previous
                    // brick.
                    switch (tugla.tip) {
                        case TUGLA_GRI:
                            g.batch.setColor(1, 1, 1, 1);
                            break;

                        case TUGLA_KIRMIZI:
                            g.batch.setColor(1f, 0f, 0f, 1f);
                            break;

                        case TUGLA_MAVI:
                            g.batch.setColor(0.5f, 0.5f, 1f, 1f);
                            break;

                        case TUGLA_YESIL:
                            g.batch.setColor(0f, 1f, 0f, 1f);
                            break;

                        case TUGLA_MOR:
                            g.batch.setColor(1, 1, 1, 1);
                            break;

                        case TUGLA_SARI:
                            g.batch.setColor(1f, 1f, 0f, 1f);
                            break;

                        default:
                            break;
                    }

                    // The 56x34 glow region is offset by (-8, -7) around a 40x20 brick, which
                    // centers it: (56-40)/2 = 8 and (34-20)/2 = 7.
                    g.batch.draw(tugla.texture, tugla.x - 8, tugla.y - 7, 967, 1, 56, 34);
                }
            }

            // Flushes every glow quad before the bricks are drawn, so the bricks always sit on top
            // of their glows, then brings back the normal blend function.
            g.batch.end();
            g.batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            g.batch.begin();
            g.batch.setColor(Color.WHITE);

            // Bricks come from tuglalar, while their glows came from tuglaHavuzu. Every brick here
            // uses the fixed 40x20 region at (983, 38), whatever its type.
            for (Nesne tugla : g.tuglalar) {
                if (tugla != null && tugla.aktif) {
                    g.batch.draw(tugla.texture, tugla.x, tugla.y, 983, 38, 40, 20);
                }
            }
            // Prints the running total on every call of this branch.
            System.out.println(denemeAdet);
        }

    }

    /**
     * Each explosion draws and updates itself in Islet. The size is read again on every iteration.
     */
    public void PatlamalariCiz() {
        // Patlamaları Çiz
        for (int i = 0; i < g.patlamalar.size(); i++) {
            g.patlamalar.get(i).Islet();
        }
    }  // end of PatlamalariCiz

    /**
     * Largest substep count seen so far in KuyrukEfektiniCiz.
     */
    int maxTekrar = 0;

    public void KuyrukEfektiniCiz() {

        // top hareketsizken efektlerin tamamlanmasına izin ver
        if (!g.topHareketli) {
            // While the ball rests, running effects are allowed to finish instead of emitting
            // more; the loop stops at the first null.
            for (Parcacik p : g.parcaciklar) { 
                if (p == null) break;
                if(p.effect.isComplete() == false) p.effect.allowCompletion();
            }
        }

        if (g.ayarlar.drawBallTail == true) {
            // Places the active emitter at the ball, offset by 10 horizontally and by genislik - 5
            // vertically.
            g.effectAktif.setPosition(g.top.x + 10, g.top.y + g.top.genislik - 5); 
            
            
            for (Parcacik p : g.parcaciklar) {
                if(p == null) break;
                // Finished effects are neither updated nor drawn.
                if(p.effect.isComplete() == true) continue;
                    
                // When paused, draw without updating so the tail freezes.
                if(g.paused){ 
                    p.effect.draw(g.batch);
                }else{
                  // uzun karelerde efekti topun önceki konumundan itibaren küçük adımlarla güncelle
                  if(g.deltaTime > 0.020f){
                       // A long frame is split into steps of at most 0.020 s. With deltaTime 0.05:
                       // (int)(2.5 + 1) = 3 steps of about 0.0167 s. Each step moves the emitter a
                       // third of the way from topunOncekiKonumu toward the ball, ending exactly
                       // on it when iter1 = 3, so the tail stays continuous on slow frames.
                       g.efektTekrarAdeti = (int) ((g.deltaTime / 0.020f) + 1);
                       if(g.efektTekrarAdeti > maxTekrar) maxTekrar = g.efektTekrarAdeti;
                       g.efektTekrarDeltaTime = g.deltaTime / g.efektTekrarAdeti ;
                       g.efektTekrarAdimBuyuklugu.x = (g.top.x - g.topunOncekiKonumu.x) / g.efektTekrarAdeti;
                       g.efektTekrarAdimBuyuklugu.y = (g.top.y - g.topunOncekiKonumu.y) / g.efektTekrarAdeti; 
                       
                       for(g.iter1=1 ; g.iter1<=g.efektTekrarAdeti ; g.iter1++){                          
                            g.effectAktif.setPosition((g.topunOncekiKonumu.x + g.efektTekrarAdimBuyuklugu.x*g.iter1) + 10     , (g.topunOncekiKonumu.y + g.efektTekrarAdimBuyuklugu.y* g.iter1) + g.top.genislik - 5 );
                            // The time given to each step is scaled by kuyrukZorlukKatsayisi.
                            p.effect.update(g.efektTekrarDeltaTime * g.ayarlar.kuyrukZorlukKatsayisi);
                       }
                    // Draw only, because the substeps above already advanced the effect.
                    p.effect.draw(g.batch);
                    }else{                         
                       // On short frames a single draw call both updates by the scaled delta and
                       // draws.
                       p.effect.draw(g.batch,g.deltaTime * g.ayarlar.kuyrukZorlukKatsayisi);  
                    } 
            }
        }
        }
    }  // end of KuyrukEfektiniCiz

    /**
     * Shown only while the ball is not moving. The angle is read as accelerometer X times 8 only
     * in PLAYING state; otherwise the last angle stays, e.g. a reading of 2.5 gives 20 degrees.
     */
    public void AtisAcisiOkunuCiz() {
        // atis acisini oku, atis okunu ciz paket 1
        if (!g.topHareketli) // top hareketli durumda değilken okunu ciz
        {  
            if (g.gameState == Enums.GameState.PLAYING) {
             g.atisAcisi = Gdx.input.getAccelerometerX() * 8;
            }
            // Origin (16, 0) is the bottom middle of the 33x60 arrow region, so it turns around
            // its base above the ball.
            g.batch.draw(g.txtPaket1, g.top.x + g.top.yaricap / 2f - 13, g.top.y + g.top.yaricap / 2f, 16, 0, 33, 60, 1, 1, g.atisAcisi, 853, 196, 33, 60, false, false);
        }

    }  // end of AtisAcisiOkunuCiz

    /**
     * Writes the first entry of yazilarOyunEkrani at its own size, so that list must not be empty.
     * In extreme challenge the brick-miss allowance is also written at scale 0.7.
     */
    public void YazilariYaz() { 
        //Yazilari Yaz
        g.yazici.Yaz(g.yazilarOyunEkrani.get(0), g.yazilarOyunEkrani.get(0).buyukluk, true);

        if (g.oyunTipi == Enums.OyunTipi.EXTREME_CHALLENGE) {
            g.yazici.Yaz(g.xt.tuglaKacirmaHakki, 0.7f, true);
        }

    }   // end of Yazilari Yaz

    /**
     * Skipped when there is no take-off effect or it has finished. It advances by the real frame
     * delta from Gdx.graphics, not g.deltaTime, and is drawn frozen while paused.
     */
    public void TakeOffCiz() {
        // TakeOff Efektini Ciz
        if ((g.takeOff != null) && (!g.takeOff.effect.isComplete())) {

            if (!g.paused) {
                g.takeOff.effect.draw(g.batch, Gdx.graphics.getDeltaTime());
            } else {
                g.takeOff.effect.draw(g.batch);
            }
        }
    }// end of TakeOff Ciz

  public void ArkaplaniCiz() {
        if (g.ayarlar.drawBackground == true) {

            // Blending is off while the background is drawn, since it covers the screen behind
            // everything else.
            g.batch.disableBlending();
            if (!g.kucukEkran) { 
                // Rotates the 1024x1024 region about its center (512, 512) by arkaplan.aci.
                g.batch.draw(g.arkaplan.texture, g.arkaplan.x, g.arkaplan.y, 512, 512, 1024, 1024, 1, 1, g.arkaplan.aci, 0, 0, 1024, 1024, false, false);
            } else { 
                // Small screens use a 512x512 region scaled by 2, which gives the same 1024-pixel
                // size on screen.
                g.batch.draw(g.arkaplan.texture, g.arkaplan.x, g.arkaplan.y, 256, 256, 512, 512, 2, 2, g.arkaplan.aci, 0, 0, 512, 512, false, false);
            }

            // arkaplanı döndür
            if (g.ayarlar.rotateBackground) {
                // The angle changes after the draw, so the new angle shows on the next frame.
                g.arkaplan.Rotate(0.030f);
            }
            g.batch.enableBlending();
        }
    }
    
    /**
     * Draws one icon per life slot, 36 pixels apart: the region at (406, 40) for slots below
     * yedekHak, the one at (436, 40) for the rest. E.g. yedekHakMax 3 and yedekHak 1 gives slot 0
     * filled and slots 1 and 2 empty.
     */
    public void UI() {
        // su anda sağlık ve ekstrem hak gösterimleri var
        for (iter = 0; iter < g.yedekHakMax; iter++) {
            if (g.yedekHak > iter) {
                g.batch.draw(g.txtCerceve, g.cLeft + 10 + iter * 36, g.cTop + 28, 406, 40, 29, 29);
            } else {
                g.batch.draw(g.txtCerceve, g.cLeft + 10 + iter * 36, g.cTop + 28, 436, 40, 29, 29);
            }
        }

        // ekstrem oyun hakkı gostergesi
        if (g.oyunTipi == Enums.OyunTipi.EXTREME_CHALLENGE) {
            // Extra frame for the extreme-challenge allowance counter.
            g.batch.draw(g.txtCerceve, g.cLeft + 138, g.cTop + 24, 260, 83, 78, 38);
        }
    }     
 
    public void TestBilgileri() { 

        //FPS, JHEAP bilgisini Ekrana Yaz
        g.fontHiero.draw(g.batch, "FPS: " + Long.toString(Gdx.graphics.getFramesPerSecond()), g.cLeft + 30, g.cTop - 550, 420, Align.left, true);
        // The heap figure is the raw byte count from Gdx.app.getJavaHeap, wrapped to a 420-pixel
        // width like the FPS line.
        g.fontHiero.draw(g.batch, "JHeap: " + Long.toString(Gdx.app.getJavaHeap()), g.cLeft + 30, g.cTop - 580, 420, Align.left, true);

    }
    
    
    public void PuanStringiniGuncelle(){
        // Call this after the score changes; puanStr is not updated anywhere else.
        puanStr = Integer.toString(g.oyun.PuaniOku());
}

}
