/*
 * Interactive applet that shows two parent flies and the phenotypes of all 64 allele combinations
 * their offspring can inherit. Each parent carries two 0/1 alleles for eyes (gen3), wings (gen2)
 * and body (gen1). init loads every image and waits for them, then sets both parents. paint
 * composes the parents, their phenotypes, the button and, once requested, the offspring grid into
 * an offscreen image. MyMouseAdapter flips one allele when its drawn part is clicked and clears
 * obliczone; releasing the round button runs oblicz, which fills the parallel arrays wyniki_o,
 * wyniki_s and wyniki_t and then chains sortuj_t, sortuj_s and sortuj_o.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class Mucha extends Applet {
   /**
    * Layout in pixels: each parent's two alleles are drawn in two columns ODSTEP apart, with eyes,
    * wings and body stacked at the Y constants; the _SZ/_W pairs give each part's width and height
    * and also serve as the click hit boxes.
    */
   static final int TATUS_X =78;
  static final int MAMUSIA_X =433;
  static final int OCZY_Y =13;
  static final int SKRZYDLA_Y =35;
  static final int DUPA_Y =60;
  static final int ODSTEP =100;
  static final int OCZY_SZ =21;
  static final int OCZY_W =21;
  static final int SKRZYDLA_SZ =30;
  static final int SKRZYDLA_W =23;
  static final int DUPA_SZ =21;
  static final int DUPA_W =32;

	
	
	Image offscreen;
	/**
	 * Index 0 or 1 of oczeta, skrzydla and tulowia is an allele value; przyciski[przycisk] is the
	 * button raised (0) or pressed (1); muchy is indexed by the three-digit phenotype code in
	 * kolory.
	 */
	Image oczeta[], skrzydla[], tulowia[],przyciski[], muchy[],tlo;
	Osobnik tatus, mamusia;
	
	
	/**
	 * rysuj_potomkow reads indices 0..63 regardless of this value, and oblicz enumerates 2^6 = 64
	 * allele choices, so the result arrays sized from it need 64 entries.
	 */
	int ilosc = 64;
	/**
	 * przycisk selects the button image; potomkowie becomes 1 on the first release over the button
	 * and is never reset, so the grid stays drawn; obliczone is 0 whenever an allele changed since
	 * the last oblicz.
	 */
	int przycisk,potomkowie, obliczone;
	/**
	 * Entry n of each array holds one child's eyes, wings or body phenotype (0 or 1); i is a
	 * shared counter that oblicz and each sort reset before use.
	 */
	int wyniki_o[], wyniki_s[], wyniki_t[], i;
	
	public static MediaTracker track;
	
	static final String KATALOG_GRAFIKI = "gify/";
	/**
	 * kolory[n] is n written as three binary digits, so matching the concatenated eyes, wings and
	 * body digits picks muchy[n]; e.g. eyes 1, wings 0, body 1 gives "101", index 5.
	 */
	String[] kolory = { "000", "001", "010", "011", "100", "101", "110", "111" };
	
	public void init()
  {
  	addMouseListener(new MyMouseAdapter(this));
  	setBackground(Color.white);
  	
  	oczeta = new Image[2];
  	skrzydla = new Image[2];
  	tulowia = new Image[2];
  	przyciski = new Image[2];
  	muchy = new Image[8];
  	
  	wyniki_o = new int[ilosc];
  	wyniki_s = new int[ilosc];
  	wyniki_t = new int[ilosc];
  	
  	oczeta[0] = getImage(getCodeBase(), KATALOG_GRAFIKI + "head_b.gif");
  	oczeta[1] = getImage(getCodeBase(), KATALOG_GRAFIKI + "head_r.gif");
  	
  	skrzydla[0] = getImage(getCodeBase(), KATALOG_GRAFIKI + "wins_b.gif");
  	skrzydla[1] = getImage(getCodeBase(), KATALOG_GRAFIKI + "wins_r.gif");
  	
  	tulowia[0] = getImage(getCodeBase(), KATALOG_GRAFIKI + "body_b.gif");
  	tulowia[1] = getImage(getCodeBase(), KATALOG_GRAFIKI + "body_r.gif");
  	
  	tlo = getImage(getCodeBase(), KATALOG_GRAFIKI + "tlo.gif");
  	
  	przyciski[0] = getImage(getCodeBase(), KATALOG_GRAFIKI + "baton.gif");
  	przyciski[1] = getImage(getCodeBase(), KATALOG_GRAFIKI + "baton1.gif");
  	
  	muchy[0] = getImage(getCodeBase(), KATALOG_GRAFIKI + "bbb.gif");
  	muchy[1] = getImage(getCodeBase(), KATALOG_GRAFIKI + "bbr.gif");
  	muchy[2] = getImage(getCodeBase(), KATALOG_GRAFIKI + "brb.gif");
  	muchy[3] = getImage(getCodeBase(), KATALOG_GRAFIKI + "brr.gif");
  	muchy[4] = getImage(getCodeBase(), KATALOG_GRAFIKI + "rbb.gif");
  	muchy[5] = getImage(getCodeBase(), KATALOG_GRAFIKI + "rbr.gif");
  	muchy[6] = getImage(getCodeBase(), KATALOG_GRAFIKI + "rrb.gif");
  	muchy[7] = getImage(getCodeBase(), KATALOG_GRAFIKI + "rrr.gif");
  	
  	// Each image gets its own ID 0..16 so the loop below can wait for them one by one.
  	track = new MediaTracker(this);
  	for (int i = 0; i < 8; i++) { 
  		track.addImage(muchy[i], i);
  	}
  	for (int i = 8; i < 10; i++) { 
  		track.addImage(przyciski[i-8], i);
  	}
  	for (int i = 10; i < 12; i++) { 
  		track.addImage(oczeta[i-10], i);
  	}
  	for (int i = 12; i < 14; i++) { 
  		track.addImage(skrzydla[i-12], i);
  	}
  	for (int i = 14; i < 16; i++) { 
  		track.addImage(tulowia[i-14], i);
  	}
  	track.addImage(tlo, 16);
  	
  	// Blocks init until each image finishes loading; an interrupt skips to the next ID without
  	// waiting further.
  	for (int i = 0; i < 17; i++) {
  		try { 
  			track.waitForID(i);
  		}
  		catch (InterruptedException e) {}
  	}
  	przycisk = 0;
  	// Both parents start with alleles 0 and 1 in every trait, so each shows phenotype "000" and is
  	// drawn as muchy[0].
  	tatus = new Osobnik(0,1,0,1,0,1);
  	mamusia = new Osobnik(1,0,1,0,1,0);	
  }
	
	
	public void paint( Graphics g )	{
		// tworzymy obrazek, o rozmiarze obszaru do rysowania appletu
		if( offscreen == null )	{
			offscreen = createImage( getSize().width, getSize().height);
		}
		// pobieramy jego grafike
		Graphics og = offscreen.getGraphics();
		// ustalamy obszar obcinania na ten sam obszar, co rozmiar grafiki
		// w tym przypadku na grafike calego okna
		og.setClip( 0, 0, getSize().width, getSize().height );

		og.drawImage(tlo, 0, 0, this);
		
		// Tatus's allele [0] sits at TATUS_X and [1] one ODSTEP to the right, while mamusia is
		// mirrored: [1] at MAMUSIA_X and [0] at MAMUSIA_X + ODSTEP; the click regions in
		// MyMouseAdapter follow the same mapping.
		og.drawImage(oczeta[tatus.gen3[0]], TATUS_X, OCZY_Y, this);
		og.drawImage(oczeta[mamusia.gen3[0]], MAMUSIA_X + ODSTEP, OCZY_Y, this);
		// Wings are wider than the head, so (OCZY_SZ - SKRZYDLA_SZ)/2 shifts them left: (21 -
		// 30)/2 truncates to -4, placing tatus's wing at x = 74.
		og.drawImage(skrzydla[tatus.gen2[0]], TATUS_X + (OCZY_SZ - SKRZYDLA_SZ)/2, SKRZYDLA_Y, this);
		og.drawImage(skrzydla[mamusia.gen2[0]], MAMUSIA_X + ODSTEP + (OCZY_SZ - SKRZYDLA_SZ)/2, SKRZYDLA_Y, this);
		og.drawImage(tulowia[tatus.gen1[0]], TATUS_X, DUPA_Y, this);
		og.drawImage(tulowia[mamusia.gen1[0]], MAMUSIA_X + ODSTEP, DUPA_Y, this);
		
		og.drawImage(oczeta[tatus.gen3[1]], TATUS_X + ODSTEP, OCZY_Y, this);
		og.drawImage(oczeta[mamusia.gen3[1]], MAMUSIA_X, OCZY_Y, this);
		og.drawImage(skrzydla[tatus.gen2[1]], TATUS_X + ODSTEP + (OCZY_SZ - SKRZYDLA_SZ)/2, SKRZYDLA_Y, this);
		og.drawImage(skrzydla[mamusia.gen2[1]], MAMUSIA_X + (OCZY_SZ - SKRZYDLA_SZ)/2, SKRZYDLA_Y, this);
		og.drawImage(tulowia[tatus.gen1[1]], TATUS_X + ODSTEP, DUPA_Y, this);
		og.drawImage(tulowia[mamusia.gen1[1]], MAMUSIA_X, DUPA_Y, this);

		
		// The pokaz methods return only 0 or 1, so the three digits always equal exactly one
		// kolory entry and one muchy image is drawn beside each parent.
		String EpodstawaT = String.valueOf(tatus.pokaz_oczy()) + String.valueOf(tatus.pokaz_skrzydla()) + String.valueOf(tatus.pokaz_tulow());
		for (int i=0; i<8; i++) 
		{
			if(EpodstawaT.equals(kolory[i])) og.drawImage(muchy[i], TATUS_X + 36, DUPA_Y, this);
		}
		
		String EpodstawaM = String.valueOf(mamusia.pokaz_oczy()) + String.valueOf(mamusia.pokaz_skrzydla()) + String.valueOf(mamusia.pokaz_tulow());
		for (int i=0; i<8; i++) 
		{
			if(EpodstawaM.equals(kolory[i])) og.drawImage(muchy[i], MAMUSIA_X + 35, DUPA_Y, this);
		}
		
		// Its clickable area is the circle of radius 43 around (320, 54) tested by w_kole, not the
		// image bounds.
		og.drawImage(przyciski[przycisk], 260, -5, this);
		
		if(potomkowie == 1){
			rysuj_potomkow(og);
		}

		// Copying the finished frame in one drawImage, with update not clearing first, keeps the
		// picture from flickering on repaint.
		g.drawImage( offscreen, 0, 0, null );
		// zwalniamy grafike
		og.dispose();
	}

	/**
	 * Replaces the default update, which clears to the background before painting.
	 */
	public void update(Graphics g)	{
		paint( g );
	}

	 
	
	void rysuj_potomkow(Graphics g){

		// Lays the 64 results out row by row on an 8 by 8 grid, 72 px apart horizontally and 44
		// vertically; e.g. child 9 is row 1, column 1, drawn at (112, 184).
		for(int j=0; j<8; j++){
			for(int k=0; k<8; k++){
				rysuj_muche(TATUS_X-38+72*k,140+j*44, g, j*8+k);
			}
		}

	}
	
	public void rysuj_muche(int tx,int ty, Graphics g, int ile) {
		
		// Builds the same three-digit code as paint, but from entry ile of the result arrays.
		String Epodstawa= String.valueOf(wyniki_o[ile]) + String.valueOf(wyniki_s[ile]) + String.valueOf(wyniki_t[ile]);
		
				for (int i=0; i<8; i++) {
					if(Epodstawa.equals(kolory[i])) g.drawImage(muchy[i], tx, ty, this);
				}
		
	}
	
	/**
	 * A press on a drawn allele part flips that allele, a press in the button circle shows the
	 * pressed image, and a release over the button shows and computes the offspring.
	 */
	static class MyMouseAdapter extends MouseAdapter
	{
	
	private Mucha mucha;
	
	public void mousePressed(MouseEvent evt){
		
		// Hit boxes use strict comparisons, so a click exactly on an edge misses; the else-if
		// chain stops at the first match, and (1 + x) % 2 flips an allele between 0 and 1. Each
		// flip clears obliczone so the next button release recomputes.
		if((evt.getX() >  TATUS_X ) && (evt.getX() < TATUS_X + OCZY_SZ) &&
		   (evt.getY() >  OCZY_Y ) && (evt.getY() < OCZY_Y + OCZY_W)){
		   mucha.tatus.gen3[0] = (1+mucha.tatus.gen3[0])%2;
		   mucha.obliczone = 0;
		   mucha.repaint(); 
		}
		else 
		if((evt.getX() >  TATUS_X + (OCZY_SZ - SKRZYDLA_SZ)/2 ) && (evt.getX() < TATUS_X + (OCZY_SZ - SKRZYDLA_SZ)/2 + SKRZYDLA_SZ) &&
		   (evt.getY() >  SKRZYDLA_Y ) && (evt.getY() < SKRZYDLA_Y + SKRZYDLA_W)){
		   mucha.tatus.gen2[0] = (1+mucha.tatus.gen2[0])%2;
		   mucha.obliczone = 0;
		   mucha.repaint(); 
		}
		else
	  if((evt.getX() >  TATUS_X ) && (evt.getX() < (TATUS_X + DUPA_SZ)) &&
		   (evt.getY() >  DUPA_Y ) && (evt.getY() < (DUPA_Y + DUPA_W))){
		   mucha.tatus.gen1[0] = (1+mucha.tatus.gen1[0])%2;
		   mucha.obliczone = 0;
		   mucha.repaint(); 
		}
		else
		if((evt.getX() >  TATUS_X + ODSTEP ) && (evt.getX() < (TATUS_X + ODSTEP + OCZY_SZ)) &&
		   (evt.getY() >  OCZY_Y ) && (evt.getY() < OCZY_Y + OCZY_W)){
		   mucha.tatus.gen3[1] = (1+mucha.tatus.gen3[1])%2;
		   mucha.obliczone = 0;
		   mucha.repaint(); 
		}
		else 
		if ((evt.getX() >  TATUS_X + ODSTEP + (OCZY_SZ - SKRZYDLA_SZ)/2 ) && (evt.getX() < TATUS_X + ODSTEP + (OCZY_SZ - SKRZYDLA_SZ)/2 + SKRZYDLA_SZ) &&
		   (evt.getY() >  SKRZYDLA_Y ) && (evt.getY() < SKRZYDLA_Y + SKRZYDLA_W)){
		   mucha.tatus.gen2[1] = (1+mucha.tatus.gen2[1])%2;
		   mucha.obliczone = 0;
		   mucha.repaint(); 
		}
		else
	  if ((evt.getX() >  TATUS_X + ODSTEP ) && (evt.getX() < (TATUS_X + ODSTEP + DUPA_SZ)) &&
		   (evt.getY() >  DUPA_Y ) && (evt.getY() < (DUPA_Y + DUPA_W))){
		   mucha.tatus.gen1[1] = (1+mucha.tatus.gen1[1])%2;
		   mucha.obliczone = 0;
		   mucha.repaint(); 
		}
		else
		if((evt.getX() >  MAMUSIA_X ) && (evt.getX() < (MAMUSIA_X + OCZY_SZ)) &&
		   (evt.getY() >  OCZY_Y ) && (evt.getY() < OCZY_Y + OCZY_W)){
		   mucha.mamusia.gen3[1] = (1+mucha.mamusia.gen3[1])%2;
		   mucha.obliczone = 0;
		   mucha.repaint(); 
		}
		else 
		if ((evt.getX() >  MAMUSIA_X + (OCZY_SZ - SKRZYDLA_SZ)/2 ) && (evt.getX() < MAMUSIA_X + (OCZY_SZ - SKRZYDLA_SZ)/2 + SKRZYDLA_SZ) &&
		   (evt.getY() >  SKRZYDLA_Y ) && (evt.getY() < SKRZYDLA_Y + SKRZYDLA_W)){
		   mucha.mamusia.gen2[1] = (1+mucha.mamusia.gen2[1])%2;
		   mucha.obliczone = 0;
		   mucha.repaint(); 
		}
		else
	  if ((evt.getX() >  MAMUSIA_X ) && (evt.getX() < (MAMUSIA_X + DUPA_SZ)) &&
		   (evt.getY() >  DUPA_Y ) && (evt.getY() < (DUPA_Y + DUPA_W))){
		   mucha.mamusia.gen1[1] = (1+mucha.mamusia.gen1[1])%2;
		   mucha.obliczone = 0;
		   mucha.repaint(); 
		}
		else
		if((evt.getX() >   MAMUSIA_X + ODSTEP) && (evt.getX() < (MAMUSIA_X + ODSTEP + OCZY_SZ)) &&
		   (evt.getY() >  OCZY_Y ) && (evt.getY() < OCZY_Y + OCZY_W)){
		   mucha.mamusia.gen3[0] = (1+mucha.mamusia.gen3[0])%2;
		   mucha.obliczone = 0;
		   mucha.repaint(); 
		}
		else 
		if ((evt.getX() >  MAMUSIA_X + ODSTEP + (OCZY_SZ - SKRZYDLA_SZ)/2 ) && (evt.getX() < MAMUSIA_X + ODSTEP + (OCZY_SZ - SKRZYDLA_SZ)/2 + SKRZYDLA_SZ) &&
		   (evt.getY() >  SKRZYDLA_Y ) && (evt.getY() < SKRZYDLA_Y + SKRZYDLA_W)){
		   mucha.mamusia.gen2[0] = (1+mucha.mamusia.gen2[0])%2;
		   mucha.obliczone = 0;
		   mucha.repaint(); 
		}
		else
	  if ((evt.getX() >  MAMUSIA_X + ODSTEP ) && (evt.getX() < (MAMUSIA_X + ODSTEP + DUPA_SZ)) &&
		   (evt.getY() >  DUPA_Y ) && (evt.getY() < (DUPA_Y + DUPA_W))){
		   mucha.mamusia.gen1[0] = (1+mucha.mamusia.gen1[0])%2;
		   mucha.obliczone = 0;
		   mucha.repaint(); 
		}
		// Not part of the else-if chain, so it is tested on every press; the circle spans x
		// 277..363 and overlaps none of the allele regions.
		if(w_kole(320,54, 43, evt.getX(), evt.getY())){
			mucha.przycisk = 1;
			mucha.repaint();
		}
	}
	
		/**
		 * Any release restores the raised button image, but only a release inside the circle shows
		 * or recomputes offspring; until then the grid keeps the last computed results even after
		 * an allele flip.
		 */
		public void mouseReleased(MouseEvent evt){
	
		if(w_kole(320,54, 43, evt.getX(), evt.getY())){
			mucha.potomkowie =1;
			// potomkowie was just set, so only obliczone decides; repeated releases without an
			// allele change reuse the stored results.
			if(mucha.potomkowie == 1 && mucha.obliczone == 0){
				mucha.oblicz();
			}
		}
		mucha.przycisk = 0;
		mucha.repaint();
	
	}
	
	/**
	 * True only when the point lies strictly inside the circle, compared by squared distance; e.g.
	 * (320, 97) is exactly 43 away and gives false.
	 */
	boolean w_kole(int xs, int ys, int promien, int xmysz, int ymysz){
		
		if((xmysz-xs)*(xmysz-xs)+(ymysz-ys)*(ymysz-ys) < promien*promien){
			return true;
		}
		else return false;
		
	}
	
MyMouseAdapter(Mucha mucha){
		this.mucha = mucha;
	}
}
	/**
	 * Enumerates every choice of one tatus and one mamusia allele for each gene, storing each
	 * child's phenotype at index i. tg1 is outermost and mg3 innermost, so child 1 differs from
	 * child 0 only in mamusia's eye allele; the i < ilosc guard stops writes at ilosc entries.
	 */
	void oblicz(){
	
		Osobnik dziecko = null;
		
		    i=0;
 			while(i<ilosc){
              for(int tg1=0;tg1<2;tg1++)
       			  for(int mg1=0;mg1<2;mg1++)
       			    for(int tg2=0;tg2<2;tg2++)
       			      for(int mg2=0;mg2<2;mg2++)
       			        for(int tg3=0;tg3<2;tg3++)
       			          for(int mg3=0;mg3<2;mg3++)
                      if(i<ilosc){
                  		   // The child takes tatus's chosen allele into slot [0] and mamusia's
                  		   // into slot [1] of each gene.
                  		   dziecko = new Osobnik(tatus.gen1[tg1],mamusia.gen1[mg1],tatus.gen2[tg2],mamusia.gen2[mg2],tatus.gen3[tg3],mamusia.gen3[mg3]);
                  		   wyniki_o[i] = dziecko.pokaz_oczy();
                  		   wyniki_s[i] = dziecko.pokaz_skrzydla();
                  		   wyniki_t[i] = dziecko.pokaz_tulow();
                  		   i++;
                         } 
             }
             // Results are marked current before sorting; the sorts only reorder the three arrays
             // together.
             obliczone = 1;
             sortuj_t();

	}
	
	/**
	 * Adjacent-swap passes keyed on body that move all three arrays together, so each index still
	 * describes one child. Swaps happen only on strict greater-than, so children with equal keys
	 * keep their relative order for the wing and eye sorts that follow.
	 */
	void sortuj_t(){
		int pomoc;
		i = 0;
 			// Runs ilosc - 2 passes; each inner pass compares pairs j, j + 1, up to indices 62 and
 			// 63.
 			while(i<ilosc-2){
 				for(int j=0;j<=ilosc-2;j++) {
 					if(wyniki_t[j]>wyniki_t[j+1]){
 						pomoc = wyniki_t[j];
 						wyniki_t[j] = wyniki_t[j+1];
 						wyniki_t[j+1] = pomoc;
 						
 						pomoc = wyniki_o[j];
 						wyniki_o[j] = wyniki_o[j+1];
 						wyniki_o[j+1] = pomoc;
            
            pomoc = wyniki_s[j];
 						wyniki_s[j] = wyniki_s[j+1];
 						wyniki_s[j+1] = pomoc;

 					}
 				}
 				i++;
 			}
 			sortuj_s();
	}
	
  /**
   * Same passes keyed on wings, reached only through sortuj_t; children with equal wing values
   * keep the order the body sort left.
   */
  void sortuj_s(){
		int pomoc;
		i = 0;
 			while(i<ilosc-2){
 				for(int j=0;j<=ilosc-2;j++) {
 					if(wyniki_s[j]>wyniki_s[j+1]){
 						pomoc = wyniki_t[j];
 						wyniki_t[j] = wyniki_t[j+1];
 						wyniki_t[j+1] = pomoc;
 						
 						pomoc = wyniki_o[j];
 						wyniki_o[j] = wyniki_o[j+1];
 						wyniki_o[j+1] = pomoc;
            
            pomoc = wyniki_s[j];
 						wyniki_s[j] = wyniki_s[j+1];
 						wyniki_s[j+1] = pomoc;

 					}
 				}
 				i++;
 			}
 			sortuj_o();
	}
	
	 /**
	  * Last of the chain, keyed on eyes; as in the other two sorts, equal keys are never swapped.
	  */
	 void sortuj_o(){
 		int pomoc;
		i = 0;
 			while(i<ilosc-2){
 				for(int j=0;j<=ilosc-2;j++) {
 					if(wyniki_o[j]>wyniki_o[j+1]){
 						pomoc = wyniki_t[j];
 						wyniki_t[j] = wyniki_t[j+1];
 						wyniki_t[j+1] = pomoc;
 						
 						pomoc = wyniki_o[j];
 						wyniki_o[j] = wyniki_o[j+1];
 						wyniki_o[j+1] = pomoc;
            
            pomoc = wyniki_s[j];
 						wyniki_s[j] = wyniki_s[j+1];
 						wyniki_s[j+1] = pomoc;
 					}
 				}
 				i++;
 			}
	}
}
