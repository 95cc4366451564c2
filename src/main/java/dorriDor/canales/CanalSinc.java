/*
 * Implements a synchronous channel as an RMI remote object, where envia and recibe meet under this
 * object's monitor. A sender stays blocked until a receiver has taken its message. The flags lleno
 * and leido carry the handshake. notifyAll wakes every waiter because senders and receivers share
 * the same monitor.
 */
package dorriDor.canales;

import java.rmi.server.UnicastRemoteObject;

//===========================================================
// Clase CanalSinc
//===========================================================

public class CanalSinc 
       extends UnicastRemoteObject
       implements Canal {
  //Atributos
  private String nombre;
  private Object mensaje;
  private boolean lleno;
  private boolean leido;

  // Constructores
  public CanalSinc(String nombre) throws java.rmi.RemoteException {
    this.nombre = nombre;
    mensaje = null;
    lleno = false;
    leido = true;
  }
  
  // Metodos de servicio
  public synchronized void envia(Object mensaje)  throws java.rmi.RemoteException{
    try{
      while(lleno) wait();
      lleno = true;
      leido = false;
      this.mensaje = mensaje;
      notifyAll();
      while(!leido) wait();
    }catch(InterruptedException e){ throw new RuntimeException(e); }
  }

  public synchronized Object recibe()  throws java.rmi.RemoteException{
    try{
      while(!lleno) wait();
      lleno = false;
      leido=true;
      notifyAll();
    }catch(InterruptedException e){ throw new RuntimeException(e); }
    // Still inside the monitor, so a new sender cannot overwrite mensaje before it is returned.
    return mensaje;
  }

  public  String nombre() throws java.rmi.RemoteException{
    return nombre;
  }

  public String toString() {
    String texto = "(" ;
    texto += nombre + ":";
    texto += lleno ? mensaje.toString() : "null";
    texto += ")";
    return texto;
  }
}
