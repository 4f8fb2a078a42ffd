/*
 * Builds a chain of handler objects from the class names in a node processor configuration and
 * runs node text through that chain. The constructor reads the names through
 * IntegraNodeProcessorFactory.loadModel, instantiates each class and wraps it in a reflective
 * adapter. Classes that cannot be used become error messages rather than exceptions.
 * compileNodeContents calls each handler's mapCanonicalToNative in configured order, and the
 * opposite method calls mapNativeToCanonical in reverse order.
 */
package com.talnoro.integra.messagehandler.nodeprocessor;

import com.talnoro.a3.a3utils.MessageFieldNode;
import com.talnoro.a3.a3utils.nodeprocessing.NodeDecompileContext;
import com.talnoro.a3.a3utils.nodeprocessing.NodeProcessorSession;
import com.talnoro.a3.a3utils.nodeprocessing.api.AbstractNodeProcessor;
import com.talnoro.a3.a3utils.nodeprocessing.api.INodeProcessorConfiguration;
import com.talnoro.integra.nls.GHMessages;
import com.talnoro.tags.TagDataStore;
import com.talnoro.utils.GeneralUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Runs any message handlers configured as node processors
 */
public class IntegraNodeProcessor extends AbstractNodeProcessor {
	
    /**
     * Handler classes are matched by these method names and signatures, one String in and a String
     * out, rather than by implementing any interface; this interface is only the adapter view of
     * them.
     */
    private interface MessageHandler {
		final static String METHOD_NAME_toWire = "mapCanonicalToNative";
    	final static Class<?>[] METHOD_ARGS_toWire = new Class<?>[] { String.class } ;
    	final static Class<?> RETURN_TYPE_toWire = String.class ;
    	
		final static String METHOD_NAME_fromWire =  "mapNativeToCanonical";
    	final static Class<?>[] METHOD_ARGS_fromWire = new Class<?>[] { String.class } ;
    	final static Class<?> RETURN_TYPE_fromWire = String.class ;
    	
    	String toWire(final String s) ;
        String fromWire(String s) ;
    }
	
    /**
     * Order comes from the configuration: for handlers [A, B] the forward path yields B(A(x)) and
     * the reverse path yields A(B(y)).
     */
    private final List<MessageHandler> processors = new ArrayList<MessageHandler>();
    private final Collection<String> errors = new ArrayList<String>();
    
    public IntegraNodeProcessor(INodeProcessorConfiguration config) {
    	Collection<String> model = new ArrayList<String>() ;
    	IntegraNodeProcessorFactory.loadModel(config, model) ;
    	
        for (String c : model) {
        	try {
        		// Needs an accessible no-argument constructor; an abstract class, or one without
        		// such a constructor, ends in the catch blocks below with a message naming the
        		// class.
        		Object mh = Class.forName(c).newInstance() ;
        		MessageHandler adapter = asHandler(mh) ;
        		if (adapter != null) {
        			processors.add(adapter) ;
        		}else {
        			// The instance lacks one of the required public methods, so it is skipped and
        			// the rest of the chain still runs.
        			this.errors.add(GHMessages.IntegraNodeProcessor_configErrorForMsgHandler1 + c);
        		}
        		
        	}catch (IllegalAccessException ex) {
        		Logger.getLogger(IntegraNodeProcessor.class.getName()).log(Level.INFO, c, ex);
        		this.errors.add(GHMessages.IntegraNodeProcessor_configErrorForMsgHandler2 + c);
        	} catch (ClassNotFoundException ex) 	{
        		// the class in the config isn't in the classpath
        		// invalid configuration
    			Logger.getLogger(IntegraNodeProcessor.class.getName()).log(Level.INFO, c, ex);
        		this.errors.add(GHMessages.IntegraNodeProcessor_configErrorForMsgHandler3 + c);
			} catch (InstantiationException ex) {
    			Logger.getLogger(IntegraNodeProcessor.class.getName()).log(Level.INFO, c, ex);
        		this.errors.add(GHMessages.IntegraNodeProcessor_configErrorForMsgHandler4 + c);
			}
        }
    }
    
    /**
     * getMethod also finds inherited public methods, and both methods must return exactly String;
     * any exception from the lookup, such as a missing method, yields null.
     */
    private static MessageHandler asHandler(final Object target) {
    	try {
    		final Method toWire = target.getClass().getMethod(MessageHandler.METHOD_NAME_toWire, MessageHandler.METHOD_ARGS_toWire) ;
    		final Method fromWire = target.getClass().getMethod(MessageHandler.METHOD_NAME_fromWire, MessageHandler.METHOD_ARGS_fromWire) ;

    		if (!MessageHandler.RETURN_TYPE_toWire.equals(toWire.getReturnType()) || 
    			!MessageHandler.RETURN_TYPE_fromWire.equals(fromWire.getReturnType())) return null ;
    		
    		
    		// Every call reuses the one target instance through GeneralUtils.invoke and casts the
    		// result to String.
    		return new MessageHandler() {
				@Override
				public String toWire(String s) {
					return (String)GeneralUtils.invoke(toWire, target, new Object[] { s } ) ;
				}
				
				@Override
				public String fromWire(String s) {
					return (String)GeneralUtils.invoke(fromWire, target, new Object[] { s } ) ;
				}
			};
			
		} catch (Exception e) {
			// the object does not provide the expected mapping methods
		}
    	
    	return null ;
    }
    
	@Override
	public String compileNodeContents(String contents, MessageFieldNode field, 
			NodeProcessorSession sessiondata, Collection<String> errors) {
		// Null contents skip the handlers and the error report alike.
		if (contents != null) {
			for (ListIterator<MessageHandler> ps = processors.listIterator(); ps
					.hasNext();) {
				contents = ps.next().toWire(contents);
			}
			// These errors are added on each call, so the same configuration errors reach the
			// caller every time a node is processed.
			errors.addAll(this.errors);
		}
		return contents;
	}
    /**
     * Decompile a single node by running the configured handlers in reverse order.
     * 
     * @param contents
     *            The contents from the node, as a String
     * @param decompileContext
     *            The context of the decompilation.
     * @param expected
     *            The node being decompiled.
     * @param errors
     *            A collection for any errors that occurred during the decompilation process.
     * @param tagDataStore
     * 			  The TagDataStore being used to perform the decompilation
     * @return The contents as a fully decompiled String.
     */
	public String decompileNodeContents(String contents, NodeDecompileContext decompileContext, MessageFieldNode expected, 
			Collection<String> errors, TagDataStore tagDataStore) {
		if (contents != null) {
			for (ListIterator<MessageHandler> ps = processors
					.listIterator(processors.size()); ps.hasPrevious();) {
				contents = ps.previous().fromWire(contents);
			}
		}
		return contents;
	}
}
