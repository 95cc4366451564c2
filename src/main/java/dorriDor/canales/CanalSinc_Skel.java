/*
 * Server-side RMI dispatcher for CanalSinc that turns an incoming call into a method invocation
 * and writes back the result. The operation is chosen by number, or by method hash when the number
 * is negative. Arguments are read and the input stream is released before the CanalSinc method
 * runs, because that method may block. Unreadable or mismatched calls raise UnmarshalException or
 * SkeletonMismatchException.
 */
package dorriDor.canales;

public final class CanalSinc_Skel implements java.rmi.server.Skeleton {
    /**
     * Position in this array is the opnum a caller sends: envia is 0, nombre is 1 and recibe is 2.
     */
    private static final java.rmi.server.Operation[] operations = {
	new java.rmi.server.Operation("void envia(java.lang.Object)"),
	new java.rmi.server.Operation("java.lang.String nombre()"),
	new java.rmi.server.Operation("java.lang.Object recibe()")
    };
    
    private static final long interfaceHash = -3795107523643164737L;
    
    public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall theCall, int opnum, long hash)
	throws java.lang.Exception
    {
	// A negative opnum means the caller names the method by its hash, and that hash is mapped here
	// to the array position.
	if (opnum < 0) {
	    if (hash == 3420107061636439828L) {
		opnum = 0;
	    } else if (hash == 1869026482794731017L) {
		opnum = 1;
	    } else if (hash == 2276538207808626942L) {
		opnum = 2;
	    } else {
		throw new java.rmi.UnmarshalException("invalid method hash");
	    }
	} else {
	    // With an explicit opnum, the hash must instead match the whole interface's fixed hash.
	    if (hash != interfaceHash)
		throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
	}
	
	dorriDor.canales.CanalSinc server = (dorriDor.canales.CanalSinc) obj;
	switch (opnum) {
	case 0: // envia(Object)
	{
	    java.lang.Object $param_Object_1;
	    try {
		java.io.ObjectInput in = theCall.getInputStream();
		$param_Object_1 = (java.lang.Object) in.readObject();
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } catch (java.lang.ClassNotFoundException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    server.envia($param_Object_1);
	    try {
		// envia returns nothing, but the result stream is still opened to signal a normal return.
		java.io.ObjectOutput out = theCall.getResultStream(true);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	}
	
	case 1: // nombre()
	{
	    theCall.releaseInputStream();
	    java.lang.String $result = server.nombre();
	    try {
		java.io.ObjectOutput out = theCall.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	}
	
	case 2: // recibe()
	{
	    theCall.releaseInputStream();
	    java.lang.Object $result = server.recibe();
	    try {
		java.io.ObjectOutput out = theCall.getResultStream(true);
		out.writeObject($result);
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
	// Returns a copy, so callers cannot change the shared static array.
	return (java.rmi.server.Operation[]) operations.clone();
    }
    
}
