package uk.co.ixtaza.framework.codec;

import android.util.Log;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import uk.co.ixtaza.framework.AssetLoader;
import uk.co.ixtaza.game.GameResources;

/**
 * Holds one parsed DOM document; each load replaces the previous one.
 */
public class XmlLoader {

		/**
		 * DOM element processed
		 */
		private Document document;
				
		/**
		 * Loads a xml file
		 * @param assets AssetLoader, assets manager to obtain the stream
		 * @param fileName xml file to be processed
		 */
		public void load(AssetLoader assets, String fileName) {
			// Any failure, including a missing asset or malformed XML, is logged and leaves
			// document null.
			try {			
				/**
				 * Stream to read file
				 */
				InputStream stream = assets.readAsset(fileName);
				
				/**
				 * Create a document builder
				 */
				DocumentBuilder builder = DocumentBuilderFactory.newInstance()
						.newDocumentBuilder();
				
				/**
				 * Parse the document
				 */
				document = builder.parse(stream);
				// Normalizing merges adjacent text nodes, so each element's text can be read as a
				// single node.
				document.getDocumentElement().normalize();
			} catch (Exception e) {				
				Log.e(GameResources.title, "OOOPS!!! SOMETHING WENT WRONG!", e);
				document = null;
				
				/**
				 * Execute clean up
				 */
				System.gc();
			}
		}
				
		/**
		 * Get the root element
		 *	
		 */
		public Node getRootElement(){
			// Returns null when the last load failed or nothing was loaded yet.
			if (document != null)
				return document.getDocumentElement();
			
			return null;
		}
		
		/**
		 * Get a DOM element
		 * 
		 */
		public NodeList getElementsByTagName(String name){
			// Returns null, not an empty list, when no document is loaded.
			if (document != null)
				return document.getElementsByTagName(name);
			
			return null;
		}
	

	}
