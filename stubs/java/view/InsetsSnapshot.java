// Stand-in for AndroidX WindowInsetsCompat.
package view;

public class InsetsSnapshot {
}
