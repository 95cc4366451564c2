/*
 * Runs GestorAntares and two Prueba programs as separate JVMs against an RMI registry created
 * here, then watches their console output to confirm that a number sent by one process reaches the
 * other. The order of the steps matters. The gestor must report that it is running before any
 * Prueba starts. The receiver starts first, so channel c1 does not exist yet, and the emitter then
 * finds it. Each process writes into a StringBuffer that a daemon thread fills and espera polls.
 * After each test, para kills the processes and unexports the registry.
 */
package dorriDor.canales;

import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Test;

//===========================================================
// Prueba de los programas: GestorAntares y dos Prueba en
// procesos propios, como los arranca un usuario
//===========================================================

public class ProgramasTest {
  private List<Process> procesos = new ArrayList<>();
  private Registry registro;

  @After
  public void para() throws Exception {
    for (Process proceso : procesos) proceso.destroyForcibly();
    if (registro != null) UnicastRemoteObject.unexportObject(registro, true);
  }

  @Test
  public void unNumeroEnviadoLlegaAlReceptorDeOtroProceso() throws Exception {
    int puerto;
    // Binding port 0 makes the system pick a free port, and the socket is closed right away so
    // that the registry can take that port.
    try (ServerSocket libre = new ServerSocket(0)) { puerto = libre.getLocalPort(); }
    registro = LocateRegistry.createRegistry(puerto);
    String gestor = "//localhost:" + puerto + "/Antares";

    espera(arranca("GestorAntares", gestor), "Gestor funcionando");
    StringBuffer receptor = arranca("Prueba", gestor, "r:R:c1");
    espera(receptor, "Canal:c1:NO existe:");
    StringBuffer emisor = arranca("Prueba", gestor, "e:E:c1");
    espera(emisor, "Canal:c1:existe:");
    // group(1) captures the digits that the emitter printed, and the receiver must print that same
    // number, so the value is checked across processes.
    String numero = espera(emisor, "Proceso:E: enviado:(\\d+)").group(1);
    espera(receptor, "Proceso:R:" + numero + ": recibido");
  }

  // Arranca la clase en un proceso java propio y devuelve su salida, que va creciendo
  private StringBuffer arranca(String clase, String... argumentos) throws IOException {
    List<String> orden = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java",
        "-Djava.security.policy=java.policy", "-Djava.rmi.server.hostname=localhost",
        "-cp", System.getProperty("java.class.path"), "dorriDor.canales." + clase));
    orden.addAll(List.of(argumentos));
    Process proceso = new ProcessBuilder(orden).redirectErrorStream(true).start();
    procesos.add(proceso);
    StringBuffer salida = new StringBuffer();
    // Reading the output continuously in the background keeps the child from stalling on a full
    // output pipe and lets espera see its text as it arrives.
    Thread lector = new Thread(() -> {
      try (InputStream entrada = proceso.getInputStream()) {
        int c;
        while ((c = entrada.read()) != -1) salida.append((char) c);
      } catch (IOException e) { } // el proceso se ha parado
    });
    lector.setDaemon(true);
    lector.start();
    return salida;
  }

  // Espera, 20 segundos como mucho, a que la salida contenga el patrón
  private Matcher espera(StringBuffer salida, String patron) throws InterruptedException {
    // On each poll the matcher is reset to a snapshot of all the output so far, and find matches
    // anywhere in it. If the pattern never appears, fail throws, so the final return is never
    // reached.
    Matcher encontrado = Pattern.compile(patron).matcher("");
    for (long fin = System.currentTimeMillis() + 20000; System.currentTimeMillis() < fin; Thread.sleep(100))
      if (encontrado.reset(salida.toString()).find()) return encontrado;
    fail("No aparece " + patron + " en la salida:\n" + salida);
    return null;
  }
}
