/*
 * Server-side RMI dispatcher for GestorAntares that resolves which operation a call names, reads
 * its arguments, invokes the manager and writes the result back. Operations are chosen by their
 * position in the operations array, or by method hash when the caller sends a negative number.
 * Every argument is fully read and the input stream released before the manager method runs, since
 * canal can block until a channel is registered.
 */
package dorriDor.canales;

public final class GestorAntares_Skel implements java.rmi.server.Skeleton {
    /**
     * Array position is the operation number: canal is 0, existeCanal is 1 and registra is 2.
     */
    private static final java.rmi.server.Operation[] operations = {
	new java.rmi.server.Operation("dorriDor.canales.Canal canal(java.lang.String)"),
	new java.rmi.server.Operation("boolean existeCanal(java.lang.String)"),
	new java.rmi.server.Operation("void registra(java.lang.String, dorriDor.canales.Canal)")
    };
    
    private static final long interfaceHash = 7921054991975203575L;
    
    public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall theCall, int opnum, long hash)
	throws java.lang.Exception
    {
	// A negative opnum means the caller identifies the method by hash, translated here to a
	// position; an unknown hash is rejected.
	if (opnum < 0) {
	    if (hash == -1202701425582867937L) {
		opnum = 0;
	    } else if (hash == -2483342299107182793L) {
		opnum = 1;
	    } else if (hash == 4495615830678858110L) {
		opnum = 2;
	    } else {
		throw new java.rmi.UnmarshalException("invalid method hash");
	    }
	} else {
	    // An explicit opnum is accepted only when the interface hash matches.
	    if (hash != interfaceHash)
		throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
	}
	
	dorriDor.canales.GestorAntares server = (dorriDor.canales.GestorAntares) obj;
	switch (opnum) {
	case 0: // canal(String)
	{
	    java.lang.String $param_String_1;
	    try {
		java.io.ObjectInput in = theCall.getInputStream();
		$param_String_1 = (java.lang.String) in.readObject();
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } catch (java.lang.ClassNotFoundException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    // May wait inside the manager until the named channel is registered, keeping this remote
	    // call open in the meantime.
	    dorriDor.canales.Canal $result = server.canal($param_String_1);
	    try {
		java.io.ObjectOutput out = theCall.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	}
	
	case 1: // existeCanal(String)
	{
	    java.lang.String $param_String_1;
	    try {
		java.io.ObjectInput in = theCall.getInputStream();
		$param_String_1 = (java.lang.String) in.readObject();
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } catch (java.lang.ClassNotFoundException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    boolean $result = server.existeCanal($param_String_1);
	    try {
		java.io.ObjectOutput out = theCall.getResultStream(true);
		// Written as a primitive boolean, not as an object.
		out.writeBoolean($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	}
	
	case 2: // registra(String, Canal)
	{
	    java.lang.String $param_String_1;
	    dorriDor.canales.Canal $param_Canal_2;
	    try {
		java.io.ObjectInput in = theCall.getInputStream();
		// Arguments are read in declaration order: the name first, then the channel.
		$param_String_1 = (java.lang.String) in.readObject();
		$param_Canal_2 = (dorriDor.canales.Canal) in.readObject();
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } catch (java.lang.ClassNotFoundException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    server.registra($param_String_1, $param_Canal_2);
	    try {
		// A void method has no value to write; opening the stream marks the call as completed
		// normally.
		java.io.ObjectOutput out = theCall.getResultStream(true);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	}
	
	default:
	    throw new java.rmi.UnmarshalException("invalid method number");
	}
    }
    
    public java.rmi.server.Operation[] getOperations() {
	// Returns a copy so the static array stays unchanged.
	return (java.rmi.server.Operation[]) operations.clone();
    }
    
}
