// Stand-in for Fast Android Networking's StringRequestListener: a text response or an error.
package k5;

public interface i {
    void A(String response);

    void a(i2.a_2 error);
}
