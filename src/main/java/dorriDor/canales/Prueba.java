/*
 * Command-line client that looks up the channel manager named by the first argument and starts one
 * sender or receiver thread per remaining argument. Each such argument has the form
 * type:process:channel, which needs at least three fields. For example, e:P1:c1 starts an Envia
 * called P1 on channel c1.
 */
package dorriDor.canales;

import java.rmi.Naming;
import java.rmi.RMISecurityManager;

public class Prueba {
	
private static Canal construyeCanal(String nombre, Gestor gestor)
       throws java.rmi.RemoteException, InterruptedException{
Canal canal = null;

// The first process to ask about a name gets false, builds the channel locally and registers it;
// every later caller blocks in canal until that happens.
if(gestor.existeCanal(nombre)){ // el canal ya existe
 System.out.println("Canal:"+nombre+":existe:");
 canal = gestor.canal(nombre);
 System.out.println("Canal:"+nombre+":recibido:");
}else{ // El canal no existe y tenemos que crearlo
 System.out.println("Canal:"+nombre+":NO existe:");
 canal = new CanalSinc(nombre);
 gestor.registra(nombre, canal);
}
return canal;
}

private static void arrancaHebra(String[] args, Gestor gestor)
    throws java.rmi.RemoteException, InterruptedException{

char tipo;
String nombreProceso;
Canal canal;

tipo = args[0].charAt(0);
nombreProceso = args[1];

System.out.println("Arrancando hebhra:"+args[0]+":"+args[1]+":...");
canal = construyeCanal(args[2], gestor);

// Only 'e' and 'r' start a thread; any other letter starts none.
switch(tipo){
case 'e': // envio
    (new Envia(canal, nombreProceso)).start();
    break;
case 'r': // recibo
    (new Recibe(canal, nombreProceso)).start();
    break;
default:
    // Error
}
}


public static void main(String[] args) throws Exception{

Gestor gestor;

String nombre = args[0];

if (System.getSecurityManager() == null)
  System.setSecurityManager(new RMISecurityManager());

System.out.print("Conectando con "+nombre+"....");

gestor = (Gestor) Naming.lookup (nombre);
System.out.println("O.K.");

// El resto de los argumentos
for(int i=1; i<args.length; i++){
 System.out.println(args[i]);
 arrancaHebra(args[i].split(":"), gestor);
}





}

}
