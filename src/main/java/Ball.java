/*
 * Builds a randomly shaded and optionally lumpy ellipsoid out of 144 quadrilaterals, then moves it
 * as one body. The constructor lays out 9 rings of 16 vertices from pole to pole. It joins ring 0
 * to a pole point at (0,0,-rx) with 16 fan faces, and each pair of neighbouring rings with 16 more
 * faces, for 16+128 faces in all. Every transform walks all faces, and the core point kern is
 * moved along with them and serves as the pivot for the two turns.
 */
import java.awt.Color;

class Ball {
	
	int rx, ry, rz;
	int type;

	boolean getroffen = false;
	/**
	 * Filled in order: indices 0 to 15 hold the fan at the pole, and band m between rings n and
	 * n+1 sits at 16+16n+m.
	 */
	Quartle[] surface = new Quartle[144];
	/**
	 * Starts at the origin, the ellipsoid's centre, and follows every translate so the turns keep
	 * pivoting near the ball.
	 */
	Vector kern = new Vector(0,0,0);
	boolean fading = false;
	Vector flugdir;

	double linksrot, untenrot;

	public Ball(int rx, int ry, int rz, int type) {

		this.rx = rx;
		this.ry = ry;
		this.rz = rz;
		this.type = type;
		// Offset so the first increment inside the loop puts ring 0 at -pi/2 and ring 8 at +pi/2,
		// in steps of pi/8.
		double c = -0.625*Math.PI;
		flugdir = new Vector(0,0,0);

		Circles cs = new Circles();
		// When jitter starts at 1, rings 1 to 7 get up to 10 units of random jitter. Toggling
		// jitterPaused switches it off for rings 0 and 8, so both ends stay regular. When it starts
		// at 0, no ring is jittered.
		int jitter = (int) (Math.random()*2);
		int jitterPaused = 0;
		for(int n = 0; n<9; n++) {
			cs.c[n] = new Circle();
			c += 0.125*Math.PI;
			if(n==0||n==8)
				if(1==jitter) jitterPaused = 1;
			if(jitterPaused!=0)
				jitter = 0;
			if(jitterPaused!=0&&n>0&&n<8) {
				jitterPaused = 0;
				jitter = 1;
			}
			// z comes from rx and the ring angle, while the ring's half-widths along x and y scale
			// with ry and rz; at the poles cos(c) is about zero, so rings 0 and 8 shrink to near
			// points at z = -rx and z = rx.
			double d = rx*Math.sin(c)+jitter*Math.random()*10;
			double hx = ry*Math.cos(c);
			double hy = rz*Math.cos(c);
			double w = 0.0;
			for(int k = 0; k<16; k++) {
				// w runs from pi/8 to 2pi in 16 steps; the jitter adds up to 10 units to x and y
				// separately.
				w += 0.125*Math.PI;
				double vx = hx*Math.sin(w)+jitter*Math.random()*10;
				double vy = hy*Math.cos(w)+jitter*Math.random()*10;
				Vector v = new Vector(vx, vy, d);
				cs.c[n].vs[k] = v;
			}
		}

		int idx = 0;
		Circle c2, c3;
		c2 = cs.c[0];
		Vector v1, v2, v3, v4;
		for(int n = 0; n<16; n++) {
			if(n==0) {
				// The first fan face wraps round from vertex 15 to vertex 0; v3 and v4 both sit on
				// the pole, so each fan face is really a triangle.
				v1 = c2.vs[15].copyVec();
				v2 = c2.vs[0].copyVec();
				v3 = new Vector(0, 0, -rx);
				v4 = new Vector(0, 0, -rx);
			} else {
				v1 = c2.vs[n-1].copyVec();
				v2 = c2.vs[n].copyVec();
				v3 = new Vector(0, 0, -rx);
				v4 = new Vector(0, 0, -rx);
			}
			int rd = 0;
			Color col1 = Color.gray;
			// Five coin flips each brighten or darken gray, so faces get scattered shades around
			// gray.
			for(int m = 0; m<5; m++) {
				rd = (int) (Math.random()*2);
				if(0==rd) col1 = col1.brighter();
				else col1 = col1.darker();
			}
			Quartle q = new Quartle(v1, v2, v3, v4, col1);
			surface[idx] = q;
			idx++;
		}

		for(int n = 0; n<8; n++) {
			c2 = cs.c[n];
			c3 = cs.c[n+1];
			for(int m = 0; m<16; m++) {
				v1 = c2.vs[m].copyVec();
				// (m+1)%16 closes each band by joining vertex 15 back to vertex 0.
				v2 = c2.vs[(m+1)%16].copyVec();
				v3 = c3.vs[(m+1)%16].copyVec();
				v4 = c3.vs[m].copyVec();
				int rd = 0;
				Color col1 = Color.gray;
				for(int f = 0; f<5; f++) {
					rd = (int) (Math.random()*2);
					if(0==rd) col1 = col1.brighter();
					else col1 = col1.darker();
				}
				Quartle q = new Quartle(v1, v2, v3, v4, col1);
				surface[idx] = q;
				idx++;
			}
		}
		
	}

	public void rotRight(double w) {
		// kern is turned unless it is the origin, which the turn would leave in place.
		if((kern.x!=0)||(kern.y!=0)||(kern.z!=0)) kern.rotRight(w);
		for(int n = 0; n<144; n++)
			surface[n].rotRight(w);
	}
	
	public void rotDown(double w) {
		if((kern.x!=0)||(kern.y!=0)||(kern.z!=0)) kern.rotDown(w);
		for(int n = 0; n<144; n++)
			surface[n].rotDown(w);
	}
	
	public void translate(double x, double y, double z) {
		kern.translate(x, y, z);
		for(int n = 0; n<144; n++)
			surface[n].translate(x, y, z);
	}

	public void leftturn(double a) {
		// The pivot is kern plus 0.5 on each axis; it is saved first because translate moves kern
		// too, and kern ends where it began since the rotation loop touches only face vertices.
		double px = kern.x+0.5;
		double py = kern.y+0.5;
		double pz = kern.z+0.5;
		
		// Translatieren wir zum Ursprung
		translate(-kern.x-0.5,-kern.y-0.5,-kern.z-0.5);
		
		// Rotation
		for(int n = 0; n<144; n++) {
			Vector a1 = surface[n].a;
			Vector b1 = surface[n].b;
			Vector c1 = surface[n].c;
			Vector d1 = surface[n].d;

			double ax = a1.x;
			double ay = a1.y;
			// atan only gives -pi/2 to pi/2, so pi is added for negative x to get the full angle;
			// e.g. (-1,0): atan gives 0, plus pi is pi, and with a = pi/2 the point turns to
			// (0,-1) at the same radius.
			double ca = Math.atan(ay/ax);
			if(ax<0) ca+=Math.PI;
			ca+=a;
			double ha = Math.sqrt(ax*ax+ay*ay);
			a1.x = ha*Math.cos(ca);
			a1.y = ha*Math.sin(ca);
			
			double bx = b1.x;
			double by = b1.y;
			double cb = Math.atan(by/bx);
			if(bx<0) cb+=Math.PI;
			cb+=a;
			double hb = Math.sqrt(bx*bx+by*by);
			b1.x = hb*Math.cos(cb);
			b1.y = hb*Math.sin(cb);
			
			double cx = c1.x;
			double cy = c1.y;
			double cc = Math.atan(cy/cx);
			if(cx<0) cc+=Math.PI;
			cc+=a;
			double hc = Math.sqrt(cx*cx+cy*cy);
			c1.x = hc*Math.cos(cc);
			c1.y = hc*Math.sin(cc);
			
			double dx = d1.x;
			double dy = d1.y;
			double cd = Math.atan(dy/dx);
			if(dx<0) cd+=Math.PI;
			cd+=a;
			double hd = Math.sqrt(dx*dx+dy*dy);
			d1.x = hd*Math.cos(cd);
			d1.y = hd*Math.sin(cd);
		}
		// Translatieren wir weiter

		translate(px,py,pz);
		
	}

	/**
	 * Works like leftturn but turns in the x-z plane about the same pivot, leaving y unchanged.
	 */
	public void downturn(double a) {
		double px = kern.x+0.5;
		double py = kern.y+0.5;
		double pz = kern.z+0.5;
		
		// Translatieren wir zum Ursprung

		translate(-kern.x-0.5,-kern.y-0.5,-kern.z-0.5);
		
		// Rotation

		for(int n = 0; n<144; n++) {
			Vector a1 = surface[n].a;
			Vector b1 = surface[n].b;
			Vector c1 = surface[n].c;
			Vector d1 = surface[n].d;
			
			double ax = a1.x;
			double az = a1.z;
			double ca = Math.atan(az/ax);
			if(ax<0) ca+=Math.PI;
			ca+=a;
			double ha = Math.sqrt(ax*ax+az*az);
			a1.x = ha*Math.cos(ca);
			a1.z = ha*Math.sin(ca);
			
			double bx = b1.x;
			double bz = b1.z;
			double cb = Math.atan(bz/bx);
			if(bx<0) cb+=Math.PI;
			cb+=a;
			double hb = Math.sqrt(bx*bx+bz*bz);
			b1.x = hb*Math.cos(cb);
			b1.z = hb*Math.sin(cb);
			
			double cx = c1.x;
			double cz = c1.z;
			double cc = Math.atan(cz/cx);
			if(cx<0) cc+=Math.PI;
			cc+=a;
			double hc = Math.sqrt(cx*cx+cz*cz);
			c1.x = hc*Math.cos(cc);
			c1.z = hc*Math.sin(cc);
			
			double dx = d1.x;
			double dz = d1.z;
			double cd = Math.atan(dz/dx);
			if(dx<0) cd+=Math.PI;
			cd+=a;
			double hd = Math.sqrt(dx*dx+dz*dz);
			d1.x = hd*Math.cos(cd);
			d1.z = hd*Math.sin(cd);
			
		}


		
		// Translatieren wir weiter

		translate(px,py,pz);
		
	}

	
}
