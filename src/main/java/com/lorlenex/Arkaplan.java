/*
 * Background image centred on the play area, whose angle grows on each Rotate call by a given step
 * or by acisalHiz.
 */
package com.lorlenex;

import com.badlogic.gdx.graphics.Texture;

public class Arkaplan {
	public Texture texture;
	public float x;
	public float y;
	public float aci;
	public float acisalHiz;
	
	public Arkaplan(){
		aci = 0;
		acisalHiz = 0.03f;
	}
	
	public Arkaplan(Texture texture, float yenix0, float yeniy0, int iGen, int iYuk){
		this.texture = texture;
		this.aci = 0;
		// Centres the texture: a width of 1024 over an iGen of 480 gives x = yenix0 - 272.
		this.x = yenix0 - ((texture.getWidth() - iGen) / 2);
		this.y = yeniy0 - ((texture.getHeight() - iYuk) / 2);
		this.acisalHiz = 0.03f;
	}

	public void Rotate(float aci){
		this.aci += aci;
	}
	
	public void Rotate(){
		this.aci+= this.acisalHiz;
	}
}
