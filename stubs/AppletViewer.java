// Stand-in for an applet viewer (a browser's Java plug-in or the JDK's old appletviewer), which
// these machines do not have: a plain Frame that hosts Mucha, and its AppletStub and
// AppletContext (Window's final isActive keeps the Frame itself from being the stub). It is not a
// full viewer: no parameters, sounds, documents or other applets.
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

@SuppressWarnings("removal")
public class AppletViewer implements AppletStub, AppletContext {
  final Frame okno = new Frame("Mucha");
  final Applet applet;
  final URL katalog;

  AppletViewer(Applet applet) {
    this.applet = applet;
    // code base: the folder that the applet's class was loaded from
    this.katalog = applet.getClass().getProtectionDomain().getCodeSource().getLocation();
    applet.setPreferredSize(new Dimension(620, 500));
    okno.add(applet);
    okno.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        System.exit(0);
      }
    });
  }

  /** Does what an applet viewer does: stub, init while not yet showing, show, start. */
  public static AppletViewer uruchom(Applet applet) {
    AppletViewer przegladarka = new AppletViewer(applet);
    applet.setStub(przegladarka);
    applet.init();
    przegladarka.okno.pack();
    przegladarka.okno.setVisible(true);
    applet.start();
    return przegladarka;
  }

  public static void main(String[] args) {
    uruchom(new Mucha());
  }

  // AppletStub
  public boolean isActive() { return applet.isShowing(); }
  public URL getDocumentBase() { return katalog; }
  public URL getCodeBase() { return katalog; }
  public String getParameter(String name) { return null; }
  public AppletContext getAppletContext() { return this; }
  public void appletResize(int width, int height) {}

  // AppletContext
  public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
  public AudioClip getAudioClip(URL url) { return null; }
  public Applet getApplet(String name) { return null; }
  public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.singletonList(applet)); }
  public void showDocument(URL url) {}
  public void showDocument(URL url, String target) {}
  public void showStatus(String status) {}
  public void setStream(String key, InputStream stream) {}
  public InputStream getStream(String key) { return null; }
  public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
