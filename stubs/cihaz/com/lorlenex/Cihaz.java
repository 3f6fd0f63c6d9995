/*
 * Runs AndroidGame under Robolectric with FakeGL, so nothing is really rendered, on a fixed 480 by
 * 800 surface. On Android, libGDX draws from the GL surface's own render thread. Here Kare draws
 * each frame on the calling thread, paced to about 60 a second, and then idles the main looper.
 * Scripted or test actions go through Dokunus, Geri and the other helpers, and each one ends with
 * a frame. Ekran then reads game fields to describe the screen.
 */
package com.lorlenex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import javax.microedition.khronos.opengles.GL10;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/**
 * Device stand-in: starts AndroidGame under Robolectric as Android starts an activity, with a
 * do-nothing renderer (FakeGL), drives its frames in real time (about 60 a second) and plays user
 * actions: from a script file (main) or from a test. After each step it prints what the screen shows,
 * with the texts that the last frame drew with the game's font.
 *
 * <p>Start: mvn -q test-compile exec:exec -Dsenaryo=FILE [-Dsunucu=sunucusuz]
 */
public class Cihaz {
  static final String[] EKRANLAR = {"AnaMenu", "BolumPaketiSecici", "Ayarlar", "AyarlarGrafik", "AyarlarSes",
    "GridBolumSecici", "Achievements", "HighScores", "Rewards", "Statistics", "AyarlarProfil", "Credits"};
  static final long KARE_NS = 16_666_667L;

  public ActivityController<AndroidGame> kontrol;
  public AndroidGame etkinlik;
  public Game oyun;
  AndroidGraphics grafik;
  /**
   * A proxy whose calls all return zero values, apart from glGetString.
   */
  final GL10 gl10 = FakeGL.gl10();
  SensorManager sensorler;
  long sonKare = System.nanoTime();
  boolean arkada = false;
  public boolean kapandi = false;
  /** Every intent the app started, and the activity opened from the last one. */
  public final List<Intent> niyetler = new ArrayList<>();
  public Activity acilanEtkinlik;
  String sonDurum = "", sonYazilan = "", sonToast = null;
  public boolean yazdir = true;
  /** The texts that the last drawn frame drew with the game's font (fontHiero), in drawing order. */
  public List<String> yazilar = new ArrayList<>();
  List<String> cizilenYazilar = new ArrayList<>();

  public Cihaz() {
    ShadowMediaPlayer.setMediaInfoProvider(kaynak -> new ShadowMediaPlayer.MediaInfo());
    sensorler = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    shadowOf(sensorler).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    Ac();
  }

  /** Starts AndroidGame as Android starts the launcher activity, on this device's screen. */
  void Ac() {
    kontrol = Robolectric.buildActivity(AndroidGame.class).setup();
    etkinlik = kontrol.get();
    grafik = (AndroidGraphics) etkinlik.getGraphics();
    grafik.setGL20(FakeGL.gl20());
    grafik.onSurfaceCreated(gl10, null);
    // The surface size is fixed here, whatever the device's real display would report.
    grafik.onSurfaceChanged(gl10, 480, 800);
    oyun = (Game) etkinlik.getApplicationListener();
  }

  /** The game's font, drawing from the same glyphs, that also notes each text it draws. */
  class KayitliFont extends BitmapFont {
    KayitliFont(BitmapFont font) {
      super(font.getData(), font.getRegions(), font.usesIntegerPositions());
    }

    @Override
    public GlyphLayout draw(Batch b, CharSequence yazi, float x, float y) {
      cizilenYazilar.add(yazi.toString());
      return super.draw(b, yazi, x, y);
    }

    @Override
    public GlyphLayout draw(Batch b, CharSequence yazi, float x, float y, float gen, int hiza, boolean sar) {
      cizilenYazilar.add(yazi.toString());
      return super.draw(b, yazi, x, y, gen, hiza, sar);
    }
  }

  /** One frame, at the pace of about 60 a second; the main thread's queue runs too. */
  public void Kare() {
    // Sleeps only the part of the 16.67 ms frame period that is left, so slow frames are not
    // padded further.
    long bekle = sonKare + KARE_NS - System.nanoTime();
    if (bekle > 0) Uyu(bekle / 1_000_000L);
    sonKare = System.nanoTime();
    if (kapandi) return;
    if (!arkada) {
      // The game makes its font while loading; from the next frame on its texts are noted.
      if (oyun.fontHiero != null && !(oyun.fontHiero instanceof KayitliFont)) oyun.fontHiero = new KayitliFont(oyun.fontHiero);
      cizilenYazilar = new ArrayList<>();
      grafik.onDrawFrame(gl10);
      yazilar = cizilenYazilar;
    }
    shadowOf(Looper.getMainLooper()).idle();
    if (etkinlik.isFinishing()) Kapat();
    else if (yazdir && !Ozet().equals(sonDurum)) Yazdir("-- ekran degisti");
  }

  public void Bekle(float saniye) {
    long bitis = System.nanoTime() + (long) (saniye * 1e9);
    while (System.nanoTime() < bitis && !kapandi) Kare();
  }

  /** Frames until the main menu shows (the splash takes about five seconds). */
  public void AnaMenuyuBekle() {
    long bitis = System.nanoTime() + 20_000_000_000L;
    while (!(oyun.gameState == Enums.GameState.MENU && oyun.aktifMenu == oyun.menuler.get(0)) && System.nanoTime() < bitis) Kare();
    Kare();
  }

  /** A touch reaches the game only while no dialog covers it, as on a phone. */
  void Dokunus(int eylem, float x, float y) {
    long t = SystemClock.uptimeMillis();
    if (Diyalog() == null) grafik.getView().dispatchTouchEvent(MotionEvent.obtain(t, t, eylem, x, y, 0));
    Kare();
  }

  public void Bas(float x, float y) { Dokunus(MotionEvent.ACTION_DOWN, x, y); }
  public void Tasi(float x, float y) { Dokunus(MotionEvent.ACTION_MOVE, x, y); }
  public void Birak(float x, float y) { Dokunus(MotionEvent.ACTION_UP, x, y); }

  public void Dokun(float x, float y) {
    Bas(x, y);
    Birak(x, y);
  }

  /** Drags in ten moves, one a frame, then lifts: a slow drag scrolls, a quick one flicks. */
  public void Surukle(float x1, float y1, float x2, float y2) {
    Bas(x1, y1);
    for (int i = 1; i <= 10; i++) Tasi(x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
    Birak(x2, y2);
  }

  /** The back key; an open dialog takes it and is cancelled. */
  public void Geri() {
    if (Diyalog() != null) {
      Diyalog().cancel();
      Kare();
      return;
    }
    View v = grafik.getView();
    v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    Kare();
    v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    Kare();
  }

  /** The accelerometer's x value, which the aim arrow reads. */
  public void Egim(float x) {
    Sensor s = sensorler.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    shadowOf(sensorler).sendSensorEventToListeners(
        SensorEventBuilder.newBuilder().setSensor(s).setTimestamp(SystemClock.elapsedRealtimeNanos()).setValues(new float[] {x, 0, 9.8f}).build());
    Kare();
  }

  public AlertDialog Diyalog() {
    AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    return d != null && d.isShowing() ? d : null;
  }

  /** Types into the open text dialog and confirms it. */
  public void Yaz(String metin) {
    AlertDialog d = Diyalog();
    if (d == null) throw new IllegalStateException("no open dialog");
    ((EditText) shadowOf(d).getView()).setText(metin);
    d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    Kare();
  }

  public void Iptal() {
    AlertDialog d = Diyalog();
    if (d == null) throw new IllegalStateException("no open dialog");
    d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    Kare();
  }

  /** Opens the activity that the last started intent names, and lets its work finish. */
  public void EtkinligiAc() {
    Intent niyet = niyetler.get(niyetler.size() - 1);
    try {
      Class<? extends Activity> sinif = Class.forName(niyet.getComponent().getClassName()).asSubclass(Activity.class);
      acilanEtkinlik = Robolectric.buildActivity(sinif, niyet).setup().get();
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
    // Waits at most 40 × 50 ms, two seconds, for the new activity to show a toast, running the
    // main looper each time.
    for (int i = 0; i < 40 && ShadowToast.getTextOfLatestToast() == null; i++) {
      Uyu(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    Kare();
  }

  public void Arkaplan() {
    kontrol.pause().stop();
    arkada = true;
    Kare();
  }

  public void OnPlan() {
    kontrol.restart().resume();
    arkada = false;
    Kare();
    Kare();
  }

  /** Closes the game as Android does when the player leaves it, then starts it again with all it saved. */
  public void Yeniden() {
    Kapat();
    // Android takes down the windows of a destroyed activity, its dialogs too.
    if (Diyalog() != null) Diyalog().dismiss();
    kapandi = false;
    arkada = false;
    Ac();
    AnaMenuyuBekle();
  }

  /** The activity is finishing: pump frames while it pauses and is destroyed, as Android would. */
  public void Kapat() {
    if (kapandi) return;
    kapandi = true;
    if (!etkinlik.isFinishing()) etkinlik.finish();
    // While the activity is torn down, this thread keeps calling onDrawFrame, which stands in for
    // a render thread, until the activity reports that it is destroyed.
    Thread pompa = new Thread(() -> {
      while (!etkinlik.isDestroyed()) {
        grafik.onDrawFrame(gl10);
        Uyu(5);
      }
    }, "kare-pompasi");
    pompa.start();
    if (arkada) kontrol.destroy();
    else kontrol.pause().stop().destroy();
    try {
      pompa.join();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    grafik.clearManagedCaches();
    if (yazdir) System.out.println("-- oyun kapandi");
  }

  static void Uyu(long ms) {
    try {
      Thread.sleep(ms);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }

  // ---- What the screen shows ----

  /** Prints the screen under a heading, or only that it did not change. */
  public void Yazdir(String baslik) {
    String e = Ekran();
    System.out.println(baslik + "\n" + (e.equals(sonYazilan) ? "  (ayni ekran)\n" : e));
    sonYazilan = e;
  }

  String Ozet() {
    return oyun.gameState + "|" + oyun.aktifMenu + "|" + (oyun.overlay.aktif ? oyun.overlay.tip : null) + "|" + (Diyalog() != null) + "|" + oyun.paused;
  }

  int EkranX(float x) {
    return Math.round((x - 2 * oyun.yenix0 - oyun.iGenYarim) / oyun.camera.zoom);
  }

  int EkranY(float y) {
    return Math.round(oyun.eYuk - (y - 2 * oyun.yeniy0 - oyun.iYukYarim) / oyun.camera.zoom);
  }

  String Alan(float x, float y, float gen, float yuk) {
    return "[" + EkranX(x) + "," + EkranY(y + yuk) + " - " + EkranX(x + gen) + "," + EkranY(y) + "]";
  }

  String Alan(Buton b) {
    return Alan(b.x, b.y, b.srcWidth, b.srcHeight);
  }

  String Dugme(Buton b) {
    return "\n    " + b.etiket + " " + Alan(b);
  }

  /** The screen as text: state, menu, buttons with their screen rectangles, and what is on top. */
  public String Ekran() {
    sonDurum = Ozet();
    StringBuilder s = new StringBuilder();
    Game g = oyun;
    s.append("  durum: ").append(g.gameState);
    if (g.gameState == Enums.GameState.MENU) s.append("  ekran: ").append(EKRANLAR[g.menuler.indexOf(g.aktifMenu)]);
    s.append("\n  oyuncu: ").append(g.oyuncuAdi).append("  zorluk: ").append(g.ayarlar.zorlukSeviyesi).append('\n');

    if (g.gameState == Enums.GameState.MENU) {
      s.append("  butonlar:");
      MenuEkrani m = g.aktifMenu;
      for (int i = 0; i < m.butonSayisi && i < m.butonlar.size(); i++) {
        MenuButonu b = m.butonlar.get(i);
        if (b instanceof MenuButonuSecenekli && ((MenuButonuSecenekli) b).butonGizli) continue;
        if (b.x + b.srcWidth < g.yenix0 || b.x > g.yenix0 + g.iGen) continue;
        s.append("\n    ").append(b.etiket.trim().isEmpty() ? "tip" + b.butonTipi : b.etiket.trim()).append(' ')
            .append(Alan(b.x, b.y, b.srcWidth, b.srcHeight));
        if (b instanceof MenuButonuSecenekli) {
          MenuButonuSecenekli sb = (MenuButonuSecenekli) b;
          s.append(" secenek=").append(new String[] {"ON", "OFF", "HIGH", "LOW"}[sb.secenekler[sb.aktifSecenekIndex]]);
        }
        if (b.butonTipi == 19) s.append(b.tiklanabilir ? " acik" : " kilitli").append(" yildiz=").append(b.yildizSayisi);
      }
      if (m == g.menuler.get(0) || m == g.menuler.get(11)) {
        if (g.svd.yeniVersiyonVar) s.append("\n    UPDATE ").append(Alan(g.btnMiniUpdate));
        if (g.achi.totalTimePlayed > 720) s.append("\n    RATE ").append(Alan(g.btnMiniRate));
        s.append("\n    ").append(m == g.menuler.get(0) ? "APPS " : "MAIL ")
            .append(Alan(g.btnMiniRate.x - 200, g.btnMiniRate.y, 132, g.btnMiniRate.srcHeight));
      }
      s.append('\n');
    } else if (g.gameState == Enums.GameState.PLAYING || g.gameState == Enums.GameState.PAUSED
        || g.gameState == Enums.GameState.TRANSITION_GENERAL) {
      s.append("  puan: ").append(g.oyun.PuaniOku()).append("  yedek hak: ").append(g.yedekHak)
          .append("  bolum: ").append(g.bolumNo).append("  kalan tugla: ").append(g.bolumdekiTuglaAdeti);
      if (g.oyunTipi == Enums.OyunTipi.EXTREME_CHALLENGE) s.append("  kacirma hakki: ").append(g.xt.tuglaKacirmaHakki.sayi);
      s.append("\n  gucler:");
      if (g.pw.timerTop.kalanSure > 0) s.append(" durdurulamaz top ").append(Saniye(g.pw.timerTop.kalanSure));
      if (g.sopa.yapiskan) s.append(" yapiskan sopa ").append(Saniye(g.pw.timerSopa.kalanSure));
      if (g.sopa.lazerAktif) s.append(" lazerli sopa ").append(Saniye(g.pw.timerSopa.kalanSure));
      if (g.sopa.genislik != g.sopa.NORMAL) s.append(g.sopa.genislik > g.sopa.NORMAL ? " uzun sopa" : " kisa sopa");
      if (g.pw.dunyaGuc == g.pw.CERCEVE_ALT_KAPALI) s.append(" alt kapali ").append(Saniye(g.pw.timerDunya.kalanSure));
      s.append("\n  butonlar:");
      if (g.gameState == Enums.GameState.PLAYING) s.append(Dugme(g.btnPauseResume));
      else if (g.gameState == Enums.GameState.PAUSED) {
        if (g.oyun.gameLost) {
          s.append("  (oyun bitti)").append(Dugme(g.btnRetryLevel)).append(Dugme(g.btnQuitToMenu));
          if (g.oyun.facebookCiz) s.append(Dugme(g.btnFacebookScore));
        } else if (g.oyun.gameWon) {
          s.append("  (kazandin)").append(Dugme(g.btnReturnToMenu));
        } else {
          s.append("  (duraklatildi)").append(Dugme(g.btnPauseResume)).append(Dugme(g.btnContinue)).append(Dugme(g.btnQuitToMenu));
        }
      }
      s.append('\n');
    }
    if (!yazilar.isEmpty()) s.append("  yazilar: ").append(String.join(" | ", yazilar).replace('\n', ' ')).append('\n');
    if (g.overlay.aktif) s.append("  overlay: ").append(g.overlay.tip).append('\n');
    AlertDialog d = Diyalog();
    if (d != null) s.append("  diyalog: ").append(shadowOf(d).getTitle()).append(" [")
        .append(((EditText) shadowOf(d).getView()).getText()).append("]\n");
    String toast = ShadowToast.getTextOfLatestToast();
    if (toast != null && !toast.equals(sonToast)) s.append("  toast: ").append(sonToast = toast).append('\n');
    for (Intent n; (n = shadowOf(etkinlik).getNextStartedActivity()) != null; ) {
      niyetler.add(n);
      Intent ic = n.getParcelableExtra(Intent.EXTRA_INTENT);
      s.append("  niyet: ").append(n.getAction()).append(' ').append(n.getData() != null ? n.getData() : "")
          .append(n.getComponent() != null ? n.getComponent().getShortClassName() : "")
          .append(ic != null ? ic.getAction() + " " + ic.getType() : "").append('\n');
    }
    return s.toString();
  }

  static String Saniye(float s) {
    return String.format(java.util.Locale.ROOT, "%.1fs", s);
  }

  // ---- The script ----

  /** Plays one script line. */
  public void Adim(String satir) {
    String[] p = satir.trim().split("\\s+", 2);
    String[] a = p.length > 1 ? p[1].trim().split("\\s+") : new String[0];
    switch (p[0]) {
      case "bekle": Bekle(Float.parseFloat(a[0])); break;
      case "dokun": Dokun(Float.parseFloat(a[0]), Float.parseFloat(a[1])); break;
      case "bas": Bas(Float.parseFloat(a[0]), Float.parseFloat(a[1])); break;
      case "tasi": Tasi(Float.parseFloat(a[0]), Float.parseFloat(a[1])); break;
      case "birak": Birak(Float.parseFloat(a[0]), Float.parseFloat(a[1])); break;
      case "surukle": Surukle(Float.parseFloat(a[0]), Float.parseFloat(a[1]), Float.parseFloat(a[2]), Float.parseFloat(a[3])); break;
      case "geri": Geri(); break;
      case "egim": Egim(Float.parseFloat(a[0])); break;
      case "yaz": Yaz(p.length > 1 ? p[1].trim() : ""); break;
      case "iptal": Iptal(); break;
      case "etkinlik": EtkinligiAc(); break;
      case "arkaplan": Arkaplan(); break;
      case "onplan": OnPlan(); break;
      case "yeniden": Yeniden(); break;
      default: throw new IllegalArgumentException("unknown action: " + satir);
    }
  }

  /** Run by main through JUnit, so that Robolectric builds its sandbox. */
  @RunWith(RobolectricTestRunner.class)
  public static class Calistir {
    @Test
    public void senaryo() throws Exception {
      Cihaz c = new Cihaz();
      c.AnaMenuyuBekle();
      c.Yazdir("== basladi");
      for (String satir : Files.readAllLines(Paths.get(System.getProperty("cihaz.senaryo")))) {
        if (satir.trim().isEmpty() || satir.trim().startsWith("#") || c.kapandi) continue;
        c.Adim(satir);
        if (!c.kapandi) c.Yazdir("== " + satir.trim());
      }
      c.Kapat();
    }
  }

  /** args: the script file, then "sunucusuz" to run with no game server. */
  public static void main(String[] args) throws Exception {
    System.setProperty("cihaz.senaryo", args[0]);
    Sunucu sunucu = null;
    int port = 9;
    if (!(args.length > 1 && args[1].equals("sunucusuz"))) {
      sunucu = Sunucu.Baslat(0);
      port = sunucu.port;
    }
    // The game's URLs stay as they are: the JVM's HTTP proxy setting sends them to the stand-in
    // (or, with no server, to a closed port on this machine).
    System.setProperty("http.proxyHost", "127.0.0.1");
    System.setProperty("http.proxyPort", Integer.toString(port));
    Result sonuc = new JUnitCore().run(Calistir.class);
    sonuc.getFailures().forEach(f -> System.out.println(f.getTrace()));
    if (sunucu != null) sunucu.Durdur();
    System.exit(sonuc.wasSuccessful() ? 0 : 1);
  }
}
