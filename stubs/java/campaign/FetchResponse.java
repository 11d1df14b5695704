// Stand-in for an in-app messaging fetch response: the campaigns it carries.
package campaign;

import java.util.ArrayList;
import java.util.List;

public class FetchResponse {
    public final List messages = new ArrayList();

    public List getMessages() {
        return messages;
    }
}
