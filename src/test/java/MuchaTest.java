/*
 * Each test hosts a fresh Mucha in AppletViewer, sends it synthetic left-button presses and
 * releases on the AWT event thread, and then checks Mucha's fields and the pixels its paint draws.
 * A colour is checked by comparing a pixel drawn by paint with the top-left pixel of the matching
 * GIF from Mucha.KATALOG_GRAFIKI. The After method disposes the viewer window once each test is
 * done.
 */
import static java.awt.event.MouseEvent.MOUSE_PRESSED;
import static java.awt.event.MouseEvent.MOUSE_RELEASED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Hosts Mucha in the applet viewer stand-in from stubs/ and works it with the mouse. */
public class MuchaTest {
  Mucha mucha = new Mucha();
  AppletViewer przegladarka;

  @Before
  public void uruchom() {
    przegladarka = AppletViewer.uruchom(mucha);
  }

  @After
  public void zamknij() throws Exception {
    // invokeAndWait blocks until the window is gone, so no test's window outlives it.
    EventQueue.invokeAndWait(() -> przegladarka.okno.dispose());
  }

  void mysz(int id, int x, int y) throws Exception {
    // The event is dispatched on the event thread and the call blocks until it has been handled,
    // so an assertion on the next line sees its effect.
    EventQueue.invokeAndWait(() -> mucha.dispatchEvent(
        new MouseEvent(mucha, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1)));
  }

  void klik(int x, int y) throws Exception {
    mysz(MOUSE_PRESSED, x, y);
    mysz(MOUSE_RELEASED, x, y);
  }

  /** The colour that paint leaves at (x,y). */
  int kolor(int x, int y) throws Exception {
    // 620 by 500 matches the preferred size the viewer gives the applet.
    BufferedImage obraz = new BufferedImage(620, 500, BufferedImage.TYPE_INT_RGB);
    EventQueue.invokeAndWait(() -> mucha.paint(obraz.getGraphics()));
    // The mask drops the alpha byte that getRGB returns, so the value compares with the GIF's
    // masked pixel.
    return obraz.getRGB(x, y) & 0xffffff;
  }

  int kolor(String plik) throws Exception {
    return ImageIO.read(Mucha.class.getResource(Mucha.KATALOG_GRAFIKI + plik)).getRGB(0, 0) & 0xffffff;
  }

  /** The 64 eyes-wings-body codes in the order oblicz left them. */
  String kody() {
    StringBuilder kody = new StringBuilder();
    // Each of the 64 entries adds three digits, so the result has 192 characters.
    for (int i = 0; i < 64; i++) {
      kody.append(mucha.wyniki_o[i]).append(mucha.wyniki_s[i]).append(mucha.wyniki_t[i]);
    }
    return kody.toString();
  }

  @Test
  public void startLadujeObrazkiIPokazujeRodzicow() throws Exception {
    assertTrue(Mucha.track.checkAll());
    assertFalse(Mucha.track.isErrorAny());
    assertEquals(kolor("bbb.gif"), kolor(139, 80));
    assertEquals(kolor("bbb.gif"), kolor(493, 80));
  }

  @Test
  public void klikniecieAlleluGoOdwracaIZmieniaMuche() throws Exception {
    klik(320, 54);
    assertEquals(1, mucha.obliczone);
    mysz(MOUSE_PRESSED, 78, 23); // on the eye box's edge
    assertEquals(0, mucha.tatus.gen3[0]);
    assertEquals(1, mucha.obliczone);
    // The press inside the box flips gen3[0] from 0 to 1 and resets obliczone.
    mysz(MOUSE_PRESSED, 88, 23);
    assertEquals(1, mucha.tatus.gen3[0]);
    assertEquals(0, mucha.obliczone);
    assertEquals(kolor("rbb.gif"), kolor(139, 80)); // both of tatus's eye alleles are red

    mysz(MOUSE_PRESSED, 443, 23); // mamusia's eyes are both red too
    klik(320, 54);
    // The counts 36, 12, 12 and 4 add up to 64 codes.
    assertEquals("100".repeat(36) + "101".repeat(12) + "110".repeat(12) + "111".repeat(4), kody());
  }

  @Test
  public void przyciskRozmnazaRodzicow() throws Exception {
    mysz(MOUSE_PRESSED, 320, 54);
    assertEquals(1, mucha.przycisk);
    // A release away from the button clears przycisk without adding to potomkowie.
    mysz(MOUSE_RELEASED, 320, 200); // outside the button
    assertEquals(0, mucha.przycisk);
    assertEquals(0, mucha.potomkowie);
    assertEquals(0, mucha.obliczone);

    klik(320, 54);
    assertEquals(1, mucha.potomkowie);
    assertEquals("000".repeat(27) + "001".repeat(9) + "010".repeat(9) + "011".repeat(3)
        + "100".repeat(9) + "101".repeat(3) + "110".repeat(3) + "111", kody());
    assertEquals(kolor("bbb.gif"), kolor(60, 160)); // first cell of the grid
    assertEquals(kolor("rrr.gif"), kolor(564, 468)); // last cell
  }
}
