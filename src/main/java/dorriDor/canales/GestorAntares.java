/*
 * Remote registry that hands out channels by name and lets processes wait for a channel that
 * another process is still creating. The Hashtable maps each name to either a real Canal or a
 * Boolean placeholder. existeCanal plants the placeholder for the first caller, who then builds
 * the channel and calls registra. Later callers block in canal until registra stores the channel
 * and calls notifyAll. All three methods synchronize on the manager, which both guards the table
 * and serves as the monitor they wait on.
 */
package dorriDor.canales;

import java.rmi.Naming;
import java.rmi.RMISecurityManager;
import java.rmi.server.UnicastRemoteObject;
import java.util.Hashtable;

//===========================================================
// Clase GestorAntares
//===========================================================

public class GestorAntares
       extends UnicastRemoteObject
       implements Gestor {
  private Hashtable tablaCanales;

  // Constructor
  public GestorAntares() throws java.rmi.RemoteException {
    tablaCanales = new Hashtable();
  }

  protected static void debug(String mensaje) {
    System.out.print(mensaje);
  }
  protected static void debugln(String mensaje) {
    System.out.println(mensaje);
  }

  // Registra un canal, si no esta.
  public synchronized void registra(String nombre, Canal canal)
      throws java.rmi.RemoteException{
    Object registro;

    debug ("Conectando canal:"+nombre+"...");

    registro = tablaCanales.get(nombre);
    // A placeholder Boolean is not a Canal, so it falls through to the else branch and is
    // replaced.
    if (registro != null && registro instanceof Canal){
      debugln("ya existía\n");
    }else{
      debugln("nuevo");
      tablaCanales.put (nombre, canal);
      this.notifyAll ();
    }
  }

  // si existe el canal devuelve true y si no,
  // lo registra, pero sin estar listo, y devuelve false.
  public synchronized boolean existeCanal(String nombre)
      throws java.rmi.RemoteException{
    if(tablaCanales.get(nombre) == null){
      tablaCanales.put (nombre, new Boolean (false));
      return false;
    }
    return true;
  }


  // Servicio principal. Si no existe el canal,
  // se bloquea.
  public synchronized Canal canal(String nombre)
      throws java.rmi.RemoteException, InterruptedException{
    Object canal;

    canal = tablaCanales.get(nombre);
    // Loops because notifyAll wakes waiters for any name; for example, registering x also wakes a
    // caller waiting for y, which checks again and waits on.
    while(canal == null || !(canal instanceof Canal)){
      this.wait();
      canal = tablaCanales.get(nombre);
    }
    return (Canal)canal;
  }



  // Método main
  public static void main(String[] args){

    if (System.getSecurityManager() == null)
      System.setSecurityManager(new RMISecurityManager());

    String nombre = args[0];

    try {
      // rebind replaces any object already bound under args[0].
      Naming.rebind(nombre, new GestorAntares());
      debugln ("Gestor funcionando");
    } catch (Exception e) {
      System.err.println ("Excepción en GestorAntares: " + e.getMessage());
      e.printStackTrace();
    }

  }
}
