/*
 * Collects MessageHandler entries by finding each message-handlers.xml resource through the class
 * loader and running it through a SAX parse. getAvailableHandlers builds a fresh list on each call
 * and passes it to parseXML, whose SAXHandler appends one MessageHandler for each message-handler
 * element. Errors are logged as warnings rather than thrown, so callers get whatever was collected
 * before the failure.
 */
package com.talnoro.integra.messagehandler;

import com.talnoro.utils.XSLTTransformer;
import com.talnoro.utils.xml.XMLUtils;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Builds the list of message handlers declared in every message-handlers.xml visible to this class
 * loader.
 */
public class LoadMessageHandlerConfigs 
{
	public synchronized List<MessageHandler> getAvailableHandlers() 
    {
    	List<MessageHandler> knownHandlers = new ArrayList<MessageHandler>();
   	
    	try
    	{
    	          
            Enumeration<URL> urls =
                getClass().getClassLoader().getResources("message-handlers.xml");

            while (urls.hasMoreElements())
            {
                URL nextURL = urls.nextElement();
                InputStream is = nextURL.openStream();
                // parseXML catches its own errors, so a malformed file is skipped and the loop
                // moves on; only a failure listing or opening resources ends the whole scan.
                parseXML(is, knownHandlers);
                is.close();
            }

	    }
            
        catch (Exception e)
        {
            Logger.getLogger ( LoadMessageHandlerConfigs.class.getName() ).log (
            	Level.WARNING, "Unable parse message-handler.xml", e);
        }

    	return knownHandlers;
    }
    
	private void parseXML(InputStream xml, List<MessageHandler> knownHandlers) 
    {
        try{
        	XSLTTransformer.newSAXParser().parse( XMLUtils.createInputSource( xml ), new SAXHandler(knownHandlers) );	    	
        }
        catch (Exception e){
            Logger.getLogger ( LoadMessageHandlerConfigs.class.getName() ).log (
            		Level.WARNING, "Unable parse message-handler.xml", e);           
        }
    }


    /**
     * Fills handlers from element text: start tags open a buffer, character events append to it,
     * and end tags copy it into the matching field.
     */
    class SAXHandler extends DefaultHandler
    {
        /**
         * The handler being filled between a message-handler start tag and its end tag.
         */
        private MessageHandler m_currentMessageHandler = null;
        /**
         * Null until the first element starts, so character data before it is ignored; afterwards
         * it holds only text seen since the latest start tag.
         */
        private StringBuilder m_elementCharacterData = null;
        private final List<MessageHandler> m_knownHandlers;
        
        public SAXHandler(final List<MessageHandler> knownHandlers)
        {
        	m_knownHandlers = knownHandlers;
        }
        
        @Override
        public void characters( char[] ch, int start, int length )
            throws SAXException
        {
            if( m_elementCharacterData != null )
            {
                m_elementCharacterData.append( ch, start, length );
            }
        }

        @Override
        public void startElement( String uri, String localName, String qName, Attributes atts )
        {
        	if( "message-handler".equals( qName ) )
            {
                m_currentMessageHandler = new MessageHandler();
            }
        	m_elementCharacterData = new StringBuilder();
        }

        @Override
        public void endElement( String uri, String localName, String qName )
        {
        	if( "message-handler".equals( qName ) )
            {
                // The handler is added only at its end tag, after its child elements have set its
                // fields. For example,
                // <message-handler><name>A</name><type>T</type></message-handler> adds one handler
                // with name A, type T and description null.
                m_knownHandlers.add(m_currentMessageHandler);
            }
            else if( "name".equals( qName ) )
            {
                m_currentMessageHandler.name = m_elementCharacterData.toString( );
            }
            else if( "description".equals( qName ) )
            {
                m_currentMessageHandler.description = m_elementCharacterData.toString( );
            }
            else if( "type".equals( qName ) )
            {
                m_currentMessageHandler.type = m_elementCharacterData.toString( );
            }
        }
    }
    
}
