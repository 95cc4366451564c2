package dorriDor.canales;

//===========================================================
// Interfaz Gestor
//===========================================================

public interface Gestor extends java.rmi.Remote {
  // Registra un canal, si no esta
  void registra(String nombre, Canal canal)
      throws java.rmi.RemoteException;

  // Verifica si el canal ya existe
  boolean existeCanal(String nombre) 
      throws java.rmi.RemoteException;


  // Servicio principal
  Canal canal(String nombre)
      throws java.rmi.RemoteException, InterruptedException;
}
