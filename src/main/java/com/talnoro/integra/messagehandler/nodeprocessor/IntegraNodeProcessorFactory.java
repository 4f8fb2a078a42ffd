/*
 * Registers the handler-chain node processor with the node processing framework and stores its
 * configuration. createNodeProcessorConfiguration attaches an extension under the processor ID.
 * The static loadModel and saveModel read and rewrite an ordered list of class names in that
 * extension's saved Config, and both IntegraNodeProcessor and IntegraNodeProcessorEditor rely on
 * them.
 */
package com.talnoro.integra.messagehandler.nodeprocessor;

import com.talnoro.a3.a3utils.fieldexpander.IXSIInclusion;
import com.talnoro.a3.a3utils.nodeprocessing.NodeProcessorExtension;
import com.talnoro.a3.a3utils.nodeprocessing.api.INodeProcessor;
import com.talnoro.a3.a3utils.nodeprocessing.api.INodeProcessorConfiguration;
import com.talnoro.a3.a3utils.nodeprocessing.api.INodeProcessorFactory;
import com.talnoro.a3.a3utils.nodeprocessing.api.NodeProcessorConfiguration;
import com.talnoro.config.Config;
import com.talnoro.integra.messagehandler.MessageHandlerConstants;

import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

public class IntegraNodeProcessorFactory implements INodeProcessorFactory {

    @Override
    public IXSIInclusion createIncluder() {
        // no XSI inclusion for this processor
        return null;
    }

    @Override
    public INodeProcessor createNodeFormatterInstance(INodeProcessorConfiguration c) {
        // Each call builds a new processor, which instantiates the configured handler classes in
        // its constructor.
        return new IntegraNodeProcessor(c);
    }

    @Override
    public String getID() {
        return MessageHandlerConstants.NODEPROCESSOR_ID;
    }

    @Override
    public INodeProcessorConfiguration createNodeProcessorConfiguration() {
        INodeProcessorConfiguration c = new NodeProcessorConfiguration(getID());
        // Without an extension under this ID, loadModel returns nothing and saveModel writes
        // nothing for the configuration.
        c.addNodeProcessorExtension(new NodeProcessorExtension(MessageHandlerConstants.NODEPROCESSOR_ID));
        return c;
    }
    
    public static void loadModel(INodeProcessorConfiguration c, Collection<? super String> nameCollector) {
        NodeProcessorExtension e = c.getExtension(MessageHandlerConstants.NODEPROCESSOR_ID);
        // Cleared before reading, so the collector ends up holding exactly the configured names in
        // their saved order, or nothing.
        nameCollector.clear();
        if (e != null) {
            Config process = e.saveState();
            Config models = process.getChild(MessageHandlerConstants.ELEMENT_CLASSES);
            if (models != null) {
                Iterator<Config> iter = models.getChildrenCalled(MessageHandlerConstants.ELEMENT_CLASS).iterator();
                if (iter != null) {
                    while (iter.hasNext()) {
						Config mh = iter.next();
                        // Each class element contributes its class-name attribute as stored.
                        nameCollector.add(mh.getString(MessageHandlerConstants.ATTRIBUTE_CLASS_NAME));
                    }
                }
            }
        }else {
        	Logger.getLogger(IntegraNodeProcessorFactory.class.getName()).log(Level.FINEST,
        		"No node processor extension for type Integra in the configuration. Not loading the model.") ;
        }
    }

    public static void saveModel(INodeProcessorConfiguration c, Collection<? extends String> theClasses) {
        NodeProcessorExtension e = c.getExtension(MessageHandlerConstants.NODEPROCESSOR_ID);
        if (e != null) {
            Config process = e.saveState();
            // The saved state is emptied and rebuilt, so any earlier list in it is replaced rather
            // than merged.
            process.clear();
            Config models = addChild(process, MessageHandlerConstants.ELEMENT_CLASSES);
            for (String clazz : theClasses) {
                clazz = tidy(clazz);
                // Null or blank names are skipped, so an empty table row never becomes a class
                // element.
                if (clazz != null)
                    addChild(models, MessageHandlerConstants.ELEMENT_CLASS).set(MessageHandlerConstants.ATTRIBUTE_CLASS_NAME, clazz);
            }
        }else {
        	Logger.getLogger(IntegraNodeProcessorFactory.class.getName()).log(Level.FINEST,
        		"No node processor extension for type Integra in the configuration. Not saving the model.") ;

        }
    }

    private static String tidy(String clazz) {
        // Trims surrounding whitespace, so ' a.b.C ' becomes 'a.b.C'; null or all-whitespace input
        // returns null.
        if (clazz != null && clazz.trim().length() != 0) {
        	return clazz.trim();
        }
        return null;
    }

    private static Config addChild(Config config, String newName) {
        // The parent Config creates the child before attaching it, and the child is returned so
        // callers can nest elements or set attributes on it.
        Config newChild = config.createNew(newName);
        config.addChild(newChild);
        return newChild;
    }
}
