/*
 * Immutable value holding an auth token with its expiration and creation timestamps. equals,
 * hashCode and toString all cover the same three fields, so two results that agree on all three
 * are equal.
 */
package firebase.installations;

public final class InstallationTokenResult
{
  public final String token;
  public final long tokenExpirationTimestamp;
  public final long tokenCreationTimestamp;

  public InstallationTokenResult( long expiration, long creation, String tkn )
  {
    this.token                  = tkn;
    this.tokenExpirationTimestamp = expiration;
    this.tokenCreationTimestamp   = creation;
  }

  @Override
  public final boolean equals( Object obj )
  {
    if ( obj != this )
    {
      if ( obj instanceof InstallationTokenResult )
      {
        InstallationTokenResult that = (InstallationTokenResult) obj;

        // The token is compared by content, so a null token here throws NullPointerException; the
        // timestamps are compared by value.
        return ( ( ( this.token.equals( that.token ) ) && ( this.tokenExpirationTimestamp == that.tokenExpirationTimestamp )
                 && this.tokenCreationTimestamp == that.tokenCreationTimestamp ) );
      }
      else { return false; }

    }
    else { return true; }

  }

  @Override
  public final int hashCode()
  {
    int tokenHash = this.token.hashCode();

    // Each field is folded in by XOR and then multiplied by 1000003. A long becomes an int by
    // XOR-ing its two halves, so 0x100000002 folds to 1 ^ 2 = 3.
    int partial = ( ( ( tokenHash ^ 1000003 ) * 1000003
                 ^ (int) ( this.tokenExpirationTimestamp ^ this.tokenExpirationTimestamp >>> 32 ) ) * 1000003 );

    // The creation timestamp is folded the same way and XOR-ed in last, with no final multiply.
    return (int) (this.tokenCreationTimestamp ^ this.tokenCreationTimestamp >>> 32) ^ partial;
  }

  @Override
  public final String toString()
  {
    String token = this.token;
    long   expiration = this.tokenExpirationTimestamp;
    long creation = this.tokenCreationTimestamp;

    // The token is printed in full, unmasked.
    return new StringBuilder( 128 )
          .append( "InstallationTokenResult{token=" )
          .append( token )
          .append( ", tokenExpirationTimestamp=" )
          .append( expiration )
          .append( ", tokenCreationTimestamp=" )
          .append( creation )
          .append("}" )
          .toString();
  }
}
