/*
 * Mutable triple of ints with value equality over all three fields.
 */
package imaging;

public final class IntTriple {
  public int firstValue;
  public int secondValue;
  public int thirdValue;

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || IntTriple.class != o.getClass()) {
      return false;
    }
    IntTriple other = (IntTriple) o;
    if (this.firstValue != other.firstValue) {
      return false;
    }
    if (this.secondValue != other.secondValue) {
      return false;
    }
    return this.thirdValue == other.thirdValue;
  }

  @Override
  public final int hashCode() {
    // Example: (1, 2, 3) hashes to (1*31+2)*31+3 = 33*31+3 = 1026; large values wrap silently on
    // int overflow.
    return (this.firstValue * 31 + this.secondValue) * 31 + this.thirdValue;
  }
}
