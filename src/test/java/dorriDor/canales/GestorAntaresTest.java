/*
 * Tests the name registry in GestorAntares: existeCanal returns false the first time and reserves
 * the name, canal blocks until a channel is registered under that name, and registra keeps the
 * first channel given for a name. JUnit builds a new instance for each test method, so every test
 * starts with an empty gestor.
 */
package dorriDor.canales;

import static org.junit.Assert.*;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import org.junit.Test;

//===========================================================
// Pruebas de GestorAntares: reserva y registro de canales
//===========================================================

public class GestorAntaresTest {
  private GestorAntares gestor;

  public GestorAntaresTest() throws Exception {
    gestor = new GestorAntares();
  }

  @Test
  public void existeCanalReservaElNombre() throws Exception {
    assertFalse(gestor.existeCanal("c1"));
    assertTrue(gestor.existeCanal("c1"));
  }

  @Test(timeout = 5000)
  public void canalEsperaAlRegistroYDevuelveEseCanal() throws Exception {
    gestor.existeCanal("c1"); // nombre reservado, aún sin canal
    // canal runs on its own thread because it blocks until registra supplies the channel for "c1".
    Future<Canal> pedido = Executors.newSingleThreadExecutor().submit(() -> gestor.canal("c1"));
    Thread.sleep(300);
    assertFalse(pedido.isDone());
    CanalSinc canal = new CanalSinc("c1");
    gestor.registra("c1", canal);
    assertSame(canal, pedido.get());
  }

  @Test(timeout = 5000)
  public void registraConservaElPrimerCanal() throws Exception {
    CanalSinc primero = new CanalSinc("c1");
    gestor.registra("c1", primero);
    // The second registration under "c1" is ignored, and assertSame checks that the object
    // returned is the first one.
    gestor.registra("c1", new CanalSinc("c1"));
    assertSame(primero, gestor.canal("c1"));
  }
}
