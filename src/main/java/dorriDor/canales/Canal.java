/*
 * Remote contract for a named channel: a sender passes any object through envia and a receiver
 * takes it with recibe.
 */
package dorriDor.canales;

//===========================================================
// Interfaz Canal
//===========================================================
public interface Canal extends java.rmi.Remote {
  void envia(Object mensaje) throws java.rmi.RemoteException;
  Object recibe() throws java.rmi.RemoteException;
  String nombre() throws java.rmi.RemoteException;
}
