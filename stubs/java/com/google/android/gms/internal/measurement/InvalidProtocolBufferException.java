// Stand-in for the measurement protobuf's InvalidProtocolBufferException.
package com.google.android.gms.internal.measurement;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
}
