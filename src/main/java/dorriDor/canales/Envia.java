/*
 * Runs an endless producer thread that sleeps a random 0–99 ms and then sends that same number as
 * an Integer over a channel. Because the channel is synchronous, the "enviado" line appears only
 * after a receiver has taken the value.
 */
package dorriDor.canales;

import java.rmi.RemoteException;
import java.util.Random;

//===========================================================
// Clase Envia
//===========================================================

public class Envia extends Thread {
  private Random random;
  private Canal canal;
  private String nombre;

  public Envia(Canal canal, String nombre) {
    this.canal = canal;
    this.nombre = nombre;
    random = new Random();
    // sleep is static, so this pauses the thread constructing the object, not the new one.
    try{ sleep(173); } catch(InterruptedException e){}
  }

  public void run() {
    int entero;
    Integer numero;

    try{
      while(true){
        entero = random.nextInt(100);
        sleep(entero);  // Retarda un poco un tiempo aleatorio
        System.out.println("Proceso:"+nombre+": envía "+entero+" al canal:"+canal.nombre()+":");
        numero = new Integer(entero);
        canal.envia(numero);
        System.out.println("Proceso:"+nombre+": enviado:"+numero);
      }
    }
    catch(InterruptedException e){ throw new RuntimeException(e); }
    catch(RemoteException e){ throw new RuntimeException(e); }
  }
}
