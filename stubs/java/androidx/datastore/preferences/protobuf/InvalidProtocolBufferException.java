// Stand-in for the datastore protobuf's InvalidProtocolBufferException.
package androidx.datastore.preferences.protobuf;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
}
