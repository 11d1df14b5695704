// Stand-in for a polynomial over a Galois field (Reed-Solomon): coefficients from highest degree down.
package barcode.correction;

public final class FieldPolynomial {
    public final GaloisField field;
    public final int[] coefficients;

    /**
     * An empty array stays empty here, while ZXing's polynomial rejects it with
     * IllegalArgumentException.
     */
    public FieldPolynomial(GaloisField field, int[] coefficients) {
        this.field = field;
        int first = 0;
        while (first < coefficients.length - 1 && coefficients[first] == 0) {
            first++;
        }
        this.coefficients = java.util.Arrays.copyOfRange(coefficients, first, coefficients.length);
    }

    public int degree() {
        return coefficients.length - 1;
    }

    public boolean isZero() {
        return coefficients[0] == 0;
    }

    public int coefficient(int degree) {
        return coefficients[coefficients.length - 1 - degree];
    }

    public int evaluateAt(int a) {
        int result = coefficients[0];
        for (int i = 1; i < coefficients.length; i++) {
            result = field.multiply(a, result) ^ coefficients[i];
        }
        return result;
    }

    public FieldPolynomial addOrSubtract(FieldPolynomial other) {
        int[] large = coefficients.length >= other.coefficients.length ? coefficients : other.coefficients;
        int[] small = large == coefficients ? other.coefficients : coefficients;
        int[] sum = large.clone();
        int offset = large.length - small.length;
        for (int i = 0; i < small.length; i++) {
            sum[offset + i] ^= small[i];
        }
        return new FieldPolynomial(field, sum);
    }

    public FieldPolynomial multiplyScalar(int scalar) {
        int[] product = new int[coefficients.length];
        for (int i = 0; i < product.length; i++) {
            product[i] = field.multiply(coefficients[i], scalar);
        }
        return new FieldPolynomial(field, product);
    }
}
