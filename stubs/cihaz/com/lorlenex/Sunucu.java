/*
 * Serves the SOAP methods on /TuglalarAndroid.asmx and a few plain files from in-memory state,
 * seeded by VeriyiOku from stubs/sunucu.txt. Requests are routed by path only. Isle is
 * synchronized, so requests are handled one at a time. Any failure in parsing or in Cagir becomes
 * a SOAP fault with status 500.
 */
package com.lorlenex;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in for the game's web server, on 127.0.0.1. Clients reach it as their HTTP proxy, so requests carry absolute
 * URIs (http://app.service.example/...); it routes by the URI's path only. It answers the SOAP methods on
 * /TuglalarAndroid.asmx and the plain files, from what stubs/sunucu.txt holds and what it is sent.
 */
public class Sunucu {
  static final String NS = "http://service.example/";

  record Puan(String ad, int puan) {}

  public int port;
  HttpServer server;
  long baslangic = System.currentTimeMillis();
  List<String> oyuncular = new ArrayList<>(); // players with a name
  List<Puan> puanlar = new ArrayList<>(); // every extreme score sent
  int kurulumlar;
  String versiyon, marketer, sequel;
  byte[] bolum = new byte[276]; // level count 1, then 25 rows of 11

  public static Sunucu Baslat(int port) throws IOException {
    Sunucu s = new Sunucu();
    s.VeriyiOku("stubs/sunucu.txt");
    s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    s.server.createContext("/", s::Isle);
    s.server.start();
    s.port = s.server.getAddress().getPort();
    return s;
  }

  public void Durdur() {
    server.stop(0);
  }

  public static void main(String[] args) throws IOException {
    Sunucu s = Baslat(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    System.out.println("Sunucu listening on 127.0.0.1:" + s.port + " (set it as http.proxyHost/http.proxyPort)");
  }

  void VeriyiOku(String dosya) throws IOException {
    int hucre = 1;
    bolum[0] = 1;
    for (String satir : Files.readAllLines(Paths.get(dosya))) {
      String[] t = satir.trim().split("\\s+");
      switch (t[0]) {
        case "oyuncu":
          oyuncular.add(t[1]);
          for (int i = 2; i < t.length; i++) puanlar.add(new Puan(t[1], Integer.parseInt(t[i])));
          break;
        case "kurulum": kurulumlar = Integer.parseInt(t[1]); break;
        case "versiyon": versiyon = t[1]; break;
        case "marketer": marketer = t[1]; break;
        case "sequel": sequel = t[1]; break;
        case "satir":
          for (int i = 1; i < t.length; i++) bolum[hucre++] = Byte.parseByte(t[i]);
          break;
      }
    }
  }

  synchronized void Isle(HttpExchange ex) throws IOException {
    String yol = ex.getRequestURI().getPath();
    if (yol.equals("/TuglalarAndroid.asmx")) {
      String metot = "";
      try {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Element e = IlkEleman(f.newDocumentBuilder().parse(ex.getRequestBody()).getElementsByTagNameNS(
            "http://schemas.xmlsoap.org/soap/envelope/", "Body").item(0).getFirstChild());
        metot = e.getLocalName();
        Map<String, String> p = new HashMap<>();
        for (Element c = IlkEleman(e.getFirstChild()); c != null; c = IlkEleman(c.getNextSibling()))
          p.put(c.getLocalName(), c.getTextContent());
        String sonuc = Cagir(metot, p);
        Yanitla(ex, 200, Zarf("<" + metot + "Response xmlns=\"" + NS + "\"><" + metot + "Result>" + Kacir(sonuc)
            + "</" + metot + "Result></" + metot + "Response>"));
      } catch (Exception hata) {
        Yanitla(ex, 500, Zarf("<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + Kacir(metot + ": " + hata)
            + "</faultstring></soap:Fault>"));
      }
      return;
    }
    switch (yol) {
      case "/versiyon.txt": Yanitla(ex, 200, versiyon + "\n"); break;
      case "/Marketer22.txt": Yanitla(ex, 200, marketer + "\n"); break;
      case "/SequelRelease.txt": Yanitla(ex, 200, sequel + "\n"); break;
      case "/lotw/LevelOfTheWeek.txt":
        ex.sendResponseHeaders(200, bolum.length);
        ex.getResponseBody().write(bolum);
        ex.close();
        break;
      default: Yanitla(ex, 404, "not found: " + yol);
    }
  }

  String Cagir(String metot, Map<String, String> p) {
    switch (metot) {
      case "OyuncuKaydi": {
        // "newName,oldName": "1" when newName belongs to another player, else register or rename and "0"
        String[] ad = p.get("oyuncuAdi").split(",", 2);
        String yeni = ad[0], eski = ad.length > 1 ? ad[1] : "";
        if (oyuncular.contains(yeni) && !yeni.equals(eski)) return "1";
        int i = oyuncular.indexOf(eski);
        if (i < 0) {
          oyuncular.add(yeni);
        } else {
          oyuncular.set(i, yeni);
          puanlar.replaceAll(x -> x.ad().equals(eski) ? new Puan(yeni, x.puan()) : x);
        }
        return "0";
      }
      case "PuanKaydet": {
        // answers the new score's rank
        Puan yeni = new Puan(p.get("kullaniciAdi"), Integer.parseInt(p.get("puan")));
        puanlar.add(yeni);
        return String.valueOf(puanlar.stream().filter(x -> x.puan() > yeni.puan()).count() + 1);
      }
      case "YeniKurulum":
        kurulumlar++;
        return String.valueOf(kurulumlar);
      case "YuksekPuanlariCekLINQ": {
        // best of the player, then 100 rows "rank,name,score" of page sayfa, "---" past the data
        String ad = p.get("kullaniciAdi");
        int sayfa = Integer.parseInt(p.get("sayfa"));
        List<Puan> sirali = new ArrayList<>(puanlar);
        sirali.sort((a, b) -> b.puan() - a.puan());
        StringBuilder sb = new StringBuilder(String.valueOf(
            puanlar.stream().filter(x -> x.ad().equals(ad)).mapToInt(Puan::puan).max().orElse(0)));
        for (int sira = sayfa * 100 + 1; sira <= sayfa * 100 + 100; sira++)
          sb.append(',').append(sira).append(',').append(sira <= sirali.size()
              ? sirali.get(sira - 1).ad() + "," + sirali.get(sira - 1).puan() : "---,---");
        return sb.toString();
      }
      case "IstatistikleriGetir":
        // seconds since start, number of scores, their sum, players (installs), players with a name
        return (System.currentTimeMillis() - baslangic) / 1000 + "," + puanlar.size() + ","
            + puanlar.stream().mapToLong(Puan::puan).sum() + "," + kurulumlar + "," + oyuncular.size();
      default:
        throw new IllegalArgumentException("unknown method");
    }
  }

  static String Zarf(String govde) {
    return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
        + "<soap:Body>" + govde + "</soap:Body></soap:Envelope>";
  }

  static void Yanitla(HttpExchange ex, int kod, String metin) throws IOException {
    byte[] veri = metin.getBytes(StandardCharsets.UTF_8);
    ex.sendResponseHeaders(kod, veri.length);
    ex.getResponseBody().write(veri);
    ex.close();
  }

  static Element IlkEleman(Node n) {
    while (n != null && !(n instanceof Element)) n = n.getNextSibling();
    return (Element) n;
  }

  static String Kacir(String s) {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }
}
