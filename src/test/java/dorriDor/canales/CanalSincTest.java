/*
 * Checks that CanalSinc behaves as a rendezvous: envia blocks until recibe takes the value, and
 * recibe blocks until something is sent. Each test starts one side on a pool thread and sleeps 300
 * ms. It then asserts that side has not finished, performs the other side on the test thread, and
 * checks that the value passes across.
 */
package dorriDor.canales;

import static org.junit.Assert.*;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import org.junit.Test;

//===========================================================
// Pruebas de CanalSinc: la cita entre envia y recibe
//===========================================================

public class CanalSincTest {
  private ExecutorService hilos = Executors.newCachedThreadPool();

  @Test(timeout = 5000)
  public void enviaNoVuelveHastaQueRecibeTomaElMensaje() throws Exception {
    CanalSinc canal = new CanalSinc("c1");
    Future<?> envio = hilos.submit(() -> { canal.envia(7); return null; });
    Thread.sleep(300);
    assertFalse(envio.isDone());
    assertEquals(7, canal.recibe());
    // get rethrows any exception raised inside envia and proves that the sender was released once
    // recibe took the value.
    envio.get();
  }

  @Test(timeout = 5000)
  public void recibeEsperaMientrasNadaSeEnvia() throws Exception {
    CanalSinc canal = new CanalSinc("c1");
    Future<Object> recepcion = hilos.submit(() -> canal.recibe());
    Thread.sleep(300);
    assertFalse(recepcion.isDone());
    canal.envia("hola");
    assertEquals("hola", recepcion.get());
  }
}
