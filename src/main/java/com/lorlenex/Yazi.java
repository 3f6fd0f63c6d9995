/*
 * Holds a line of character codes for drawing, given directly or built from an integer's digits,
 * with position, scale, angle and a horizontal origin. The integer constructors and the arithmetic
 * methods all end in TamsayiyaDonustur, which rewrites yaziDizisi from sayi; the array
 * constructors and YeniYaziAta call OrijiniDuzenle to set the origin from the array length.
 */
package com.lorlenex;

public class Yazi 
{
	int x = 0;
	int y = 0;
	
	//Yazının puanı basacağı parametre örn: (puan:1234) -> 1234 basar
	int sayi;
	int sayiBuffer;
	
	//orijin
	float xOrijin;

	int basamakAdeti;
	
	float buyukluk = 1f;
	
	//açı değeri
	float aci = 0f;
			
	//kelimedeki harf deposu
	int[] yaziDizisi;
	
	int iter = 0;
	
	//basamak yerlesiminde boşluk birakmak icin araya eklenen fark
	int karakterArasiFark = 27;
	
	//sayı ile oluşturulan yazı yalnızca 0'dan 9'a kadar rakamlarla ilgilenir
	public Yazi(int sayi, int basamakAdeti, int x, int y)
	{
		this.x = x;
		this.y = y;
		yaziDizisi = new int[basamakAdeti];	
		this.sayi = sayi;
		TamsayiyaDonustur();
	}
	
	public Yazi(int sayi, int basamakAdeti)
	{
		yaziDizisi = new int[basamakAdeti];	
		this.sayi = sayi;
		TamsayiyaDonustur();
	}
	
	public Yazi(int[] yaziDizisi)
	{
		this.yaziDizisi = yaziDizisi;
		OrijiniDuzenle();
	}
	
	public Yazi(int[] yaziDizisi, int x,int y)
	{
		this.yaziDizisi = yaziDizisi;
		this.x = x;
		this.y = y;
		OrijiniDuzenle();
	}
	
	public Yazi(int[] yaziDizisi, int x,int y, float buyukluk)
	{
		this.yaziDizisi = yaziDizisi;
		this.x = x;
		this.y = y;
		this.buyukluk = buyukluk;
		OrijiniDuzenle();
	}
	
	public Yazi(int[] yaziDizisi, int x,int y, float buyukluk, float aci)
	{
		this.yaziDizisi = yaziDizisi;
		this.x = x;
		this.y = y;
		this.buyukluk = buyukluk;
		this.aci = aci;
		OrijiniDuzenle();
	}
	
	//orijini yazı dizisinin uzunluğuna göre ayarlar
	public void OrijiniDuzenle()
	{		
		// E.g. 4 codes give 4 / 2 * 11.75 = 23.5; the number constructors never call this, so
		// xOrijin stays 0 for them.
		xOrijin = yaziDizisi.length / 2f * 11.75f;
	}
	
	public void OrijiniResetle()
	{
		xOrijin = x;
	}
	
	public void KonumDegistir(int x,int y)
	{
		this.x = x;
		this.y = y;
	}
	
	public void YeniYaziAta(int[] yaziDizisi)
	{
		this.yaziDizisi = yaziDizisi;		
		OrijiniDuzenle();
	}
	
	public void Ekle(int sayi)
	{
		this.sayi += sayi;		
		TamsayiyaDonustur();
	}
	
	public void Cikar(int sayi)
	{
		this.sayi -= sayi;		
		TamsayiyaDonustur();
	}
	
	public void Carp(int sayi)
	{
		this.sayi *= sayi;
		TamsayiyaDonustur();
	}
	
	public void Bol(int sayi)
	{
		this.sayi /= sayi;
		TamsayiyaDonustur();
	}
	
	//sayının basamaklarını sondan başa doğru karakter karşılıklarına çevirir
	public void TamsayiyaDonustur()
	{
		// sayiBuffer keeps the value because the loop divides the field itself down to zero; it is
		// restored at the end. The array needs at least one slot or the first write throws.
		sayiBuffer = sayi;
		basamakAdeti = yaziDizisi.length;
		yaziDizisi[yaziDizisi.length-1] = sayi;
		iter = basamakAdeti-1;
		// Fills slots right to left, padding with zeros and dropping extra high digits; e.g. 42 in
		// 4 slots gives 64, 64, 68, 66, and 12345 in 3 slots keeps 345. A negative remainder
		// matches no case and becomes -1.
		while(iter >= 0)
		{
			yaziDizisi[iter] = SayisalKarsilikSayi(sayi % 10);
			sayi = sayi / 10;
			iter--;
		}
		sayi = sayiBuffer;
	}
	
	//rakamın karakter dizisindeki karşılığı, rakam değilse -1
	private int SayisalKarsilikSayi(int k)
	{
		int i = -1;
		
		switch(k)
		{
			case 0:
				i = 64;
				break;
			case 1:
				i=65;
				break;
			case 2:
				i=66;
				break;
			case 3:
				i=67;
				break;
			case 4:
				i=68;
				break;
			case 5:
				i=69;
				break;
			case 6:
				i=70;
				break;
			case 7:
				i=71;
				break;
			case 8:
				i=72;
				break;
			case 9:
				i=73;
				break;
		}
		
		return i;
	}
}
