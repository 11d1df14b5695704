/*
 * Runs one of two jobs chosen by kind on an InstallationManager. Kind 1 reads the stored
 * installation entry, then registers it or fetches an auth token based on its status, saves the
 * result and reports success or failure to the owner. Kind 0 and any other value just call
 * owner.refresh().
 */
package firebase.installations;

import locking.ProcessLock;

import java.io.IOException;

public final class InstallationRunnable implements Runnable
{
  /**
   * Only 1 has its own path; every other value, including 0, ends in refresh().
   */
  public final int kind;
  public final InstallationManager owner;

  public InstallationRunnable( InstallationManager owner,
                               int kind
  )
  {
    this.kind  = kind;
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    switch ( this.kind )
    {

      case 0:
        this.owner.refresh();
        break;

      case 1:
      {
        InstallationManager owner = this.owner;
        data.InstallationEntry stored;

        // The read happens while holding both the class-wide monitor and a process lock; if
        // acquire returns null, only the monitor guards it.
        synchronized(InstallationManager.LOCK)
        {
          core.AppHandle app = owner.app;
          app.checkNotDeleted();

          ProcessLock lock = ProcessLock.acquire( app.context );

          try { stored = owner.persistence.read(); }
          finally
          {
            if ( lock != null ) { lock.release(); }
          }
        }

        data.InstallationEntry updated;

        try
        {
          boolean unregistered = false;
          int status = stored.status;

          // Status 5 or 3 leads to registration. For other statuses a token is fetched only when
          // the validator asks for a refresh; otherwise the job ends with nothing saved or
          // notified.
          if ( status == 5 ) { unregistered = true; }
          if ( unregistered || ( status == 3 ) )
          {

            updated = owner.registerInstallation(stored);

          }
          else if ( !owner.validator.shouldRefresh( stored )) { break; }

          else { updated = owner.fetchAuthToken(stored); }
        }
        catch ( InstallationException e )
        {

          // On failure the error goes to the owner and the stored entry is left unchanged.
          owner.notifyFailure(e);
          break;

        }

        // The new entry is saved before listeners get both the old and the new entry.
        owner.saveEntry(updated);
        owner.onEntryChanged( stored, updated );

        if ( updated.status == 4 )
        {

          owner.cacheId( updated.id );

        }
        int status = updated.status;

        // Status 5 fails with InstallationException, status 2 or 1 fails with IOException, and any
        // other status reports success.
        if ( status == 5 ) { owner.notifyFailure( new InstallationException() ); }
        else if ( ( status == 2 ) || ( status == 1 ) )
        {

          owner.notifyFailure( new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request.") );

        }
        else { owner.notifySuccess(updated); }
        break;
      }

      default:
        this.owner.refresh();
        break;
    }

  }
}
