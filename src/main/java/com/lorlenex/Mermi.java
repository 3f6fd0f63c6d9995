/*
 * Fires a projectile from the ball toward a random brick. Atesle sets the start point from the
 * ball, HedefBul chooses the target and computes an angle, and Ciz draws a 12x12 sprite-sheet
 * region at konum.
 */
package com.lorlenex;

import com.badlogic.gdx.math.Vector2;

public class Mermi
{
  Game g;
  
  Vector2 konum;
  Vector2 hiz;
  
  Vector2 hedef;
  
  Nesne tugla;
  
  boolean aktif = false;
  
  int gen = 10;
  int yuk = 10;
  
  public Mermi(Game g)
  {
    this.g = g;
    
    hedef = new Vector2();
    hiz = new Vector2(50, 50);
    konum = new Vector2();
  }
  
  public void Atesle()
  {
    konum.x = g.top.x + g.top.genislikYarim;  
    konum.y = g.top.y + g.top.genislikYarim;  
    
    HedefBul();    
    aktif = true;
  }
  
  public void HedefBul()
  {
    Nesne tugla = null;
    
    while(tugla == null)
    {
      // nextInt(274) gives indices 0..273. The loop repeats only on a null slot, so an inactive
      // brick also ends it, just without the hit call.
      tugla = g.tuglalar[g.rastgele.nextInt(274)];
      if(tugla == null)
      {
        tugla = null;
        continue;
      }
      if(tugla.aktif)
      {
        g.ck.TopTuglayaCarpti(tugla);
        break;
      }    
    }
    
    hedef.x = tugla.x + tugla.genislikYarim;
    hedef.y = tugla.y + tugla.yukseklikYarim;   
    
    float aci = 0;
    
    float x = hedef.x - konum.x;
    float y = hedef.y - konum.y;
  
     // atan2 takes x first here, giving radians measured from the +y axis toward +x. The value is
     // only printed.
     aci = (float)Math.atan2(x, y)  ;
    System.out.println(aci);
  }
  
  public void HareketEt()
  {
    
  }
  
  public boolean CakismaKontrolu()
  {
    return false;
  }

  public void Ciz()
  {
    g.batch.draw(g.txtPaket1, konum.x, konum.y, 823, 958, 12, 12);
  }
}
