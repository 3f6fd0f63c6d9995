/*
 * Wraps a box2dLight point light created on the given ray handler, keeping a separate position
 * vector that KonumGuncelle copies into the light; changing konum alone does not move the light
 * until that call.
 */
package com.lorlenex;

import box2dLight.PointLight;
import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

public class Isik 
{
	PointLight pointLight;
	
	Vector2 konum;
	public Color renk;
	
	Game g;
	
	public Isik(RayHandler isinYonetici, int isinSayisi, Color renk, int isikUzakligi, float x, float y, Game g)
	{
		this.g = g;
		this.renk = renk;
		konum = new Vector2(x,y);
		pointLight = new PointLight(isinYonetici, isinSayisi, renk, isikUzakligi, x, y);
	}
	
	public void KonumGuncelle()
	{
		pointLight.setPosition(konum);
	}
	
	public void Ciz()
	{
	}

}
