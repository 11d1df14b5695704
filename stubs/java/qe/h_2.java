// Stand-in for kotlinx SafeCollector: wraps a collector in its context; o() releases it.
package qe;

import kotlin.coroutines.CoroutineContext;

import pe.c_2;

public class h_2 implements c_2 {
    public h_2(c_2 collector, CoroutineContext context) {
    }

    public void o() {
    }
}
