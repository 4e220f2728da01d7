class Osobnik {
  int[] gen1 = new int[2];
  int[] gen2;
  int[] gen3;
    
public Osobnik(int gen1t,int gen1m,int gen2t,int gen2m,int gen3t,int gen3m){
  		
    this.gen1[0] = gen1t;
    this.gen1[1] = gen1m;
    this.gen2 = new int[2];
    this.gen2[0] = gen2t;
    this.gen2[1] = gen2m;
    this.gen3 = new int[2];
    this.gen3[0] = gen3t;
    this.gen3[1] = gen3m;
}

/**
 * Returns 1 only when both gen3 entries (the eyes) are nonzero, else 0; the other pokaz methods
 * apply this to gen2 (wings) and gen1 (body).
 */
public int pokaz_oczy(){
	  if( gen3[0] != 0 && gen3[1] != 0) return 1;
	  else return 0;
  }
  
public  int pokaz_skrzydla(){
	  if( gen2[0] != 0 && gen2[1] != 0) return 1;
	  else return 0;
  }

public  int pokaz_tulow(){
	  if( gen1[0] != 0 && gen1[1] != 0) return 1;
	  else return 0;
  }
 
}
