/*
 * Runs an endless consumer thread that sleeps a random 0–99 ms, then blocks on the channel until a
 * sender delivers a value and prints it.
 */
package dorriDor.canales;

import java.rmi.RemoteException;
import java.util.Random;

//===========================================================
// Clase Recibe
//===========================================================

public class Recibe extends Thread {
  private Random random;
  private String nombre;
  private Canal canal;

  public Recibe(Canal canal, String nombre) {
    this.nombre = nombre;
    this.canal = canal;
    random = new Random();
    try{ sleep(173); } catch(InterruptedException e){}
  }

  public void run() {

    Integer entero;

    try{
      while(true){
        sleep(random.nextInt(100));  // Duerme un poco
        System.out.println("Proceso:"+nombre+": recibe? dese el canal:"+canal.nombre()+":");
        // Blocks until a sender arrives; a message that is not an Integer would throw
        // ClassCastException here.
        entero  = (Integer) canal.recibe();
        System.out.println("Proceso:"+nombre+":"+entero+": recibido");
      }
    }
    catch(InterruptedException e){ throw new RuntimeException(e); }
    catch(RemoteException e){ throw new RuntimeException(e); }
  }
}
