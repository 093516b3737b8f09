// Stand-in for the Welretia SDK, the host that loads channel plug-ins.
package com.welretia.sdk;

public class PayParams {
}
