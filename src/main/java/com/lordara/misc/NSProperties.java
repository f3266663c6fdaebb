package com.lordara.misc;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.Set;

/**
 * Java Util Properties Wrapper Class
 *
 */

public class NSProperties extends HashMap {
   /**
    * Defaults are read only by getProperty. get, size, keys and containsKey see this map alone.
    * The map is kept by reference, so later changes to it show through.
    */
   private Map def;

   /**
    * Creates an empty property list with no default values.
    */
   public NSProperties() {
   }

   /**
    * Creates an empty property list with the specified defaults.
    *
    * @param def the defaults.
    */
   public NSProperties(Map def) {
      this.def = def;
   }

   /**
    * Searches for the property with the specified key
    * in this property list.
    * If the key is not found in this property list,
    * the default property list is then checked.
    * The method returns <code>null</code> if the property is not found.
    *
    * @param   key   the hashtable key.
    * @return  the value in this property list with the specified key value.
    */
   public String getProperty(String key) {
      Object o = get(key); 
      if(o == null) {
         if(def != null)
            o = def.get(key); 
      }
         
      // Throws ClassCastException if a non-String value was stored through put or set.
      return (String)o;
   }

   /**
    * Searches for the property with the specified key.  If the key is not
    * found, the <code>defaultValue</code> argument is returned instead.  This
    * method returns <code>defaultValue</code> if there is no property with this
    * key.
    *
    * @param   key             the hashtable key.
    * @param   defaultValue    a default value.
    * @return  the value in this property list with the specified key value.
    * @see     Properties#setProperty
    */
   public String getProperty(String key, String defaultValue) {
      // The defaults map is consulted before defaultValue, which is returned only when both
      // lookups miss.
      String o = getProperty(key);
      return o == null ? defaultValue : o;
   }

   /**
    * Copies all elements of the Map into this property list.
    */
   public void set(Map map) {
      // Keys and values are copied as they are. Existing keys are overwritten and no keys are
      // removed.
      Set e = map.keySet();
      Iterator i = e.iterator();
      while(i.hasNext()) {
         Object k = i.next();
         Object v = map.get(k); 
         put(k, v);
      }
   }

   /**   
    * Reads a property Map from the input stream.
    *
    * @param   inStream   the input stream.
    * @exception  IOException  if an error occurred when reading from the
    *               input stream.
    */
   public void load(InputStream inStream) throws IOException {
      // Parsed with the usual Properties file rules, then merged into this map by set.
      Properties props = new Properties();
      props.load(inStream);
      set(props);
   }

   /**
    * Returns an enumeration of all the keys in this property list.
    *
    * @return  an enumeration of all the keys in this property list.
    */
   public Enumeration propertyNames() {
      // Unlike Properties.propertyNames, this leaves out keys that exist only in the defaults.
      return keys();
   }

   /**
    * Calls the <tt>Map.put</tt> method.
    *
    * @param   key   the key to be placed into this property  
    * @param   value   the value corresponding to <tt>key</tt>.
    * @return  the previous value of the specified key in this map,
    *      or <code>null</code> if it did not have one.
    * @see     Map#put
    */
   public Object setProperty(String key, String value) {
      return put(key, value);
   }

   /**
    * Writes this property Map to the output stream with the
    * specified comments.
    */
   public void store(OutputStream out, String header) throws IOException {
      Properties props = new Properties();
      // Properties rejects null keys and values that HashMap accepts, so such an entry makes this
      // throw NullPointerException. Defaults are not written.
      props.putAll(this);
      props.store(out, header);
   }

   /**
    * Returns an enumeration of all the keys in this property list.
    *
    * @return  an enumeration of all the keys in this property list.
    */
   public Enumeration keys() {
      // The enumeration walks the live key set. Changing the map while enumerating makes the
      // HashMap iterator throw ConcurrentModificationException.
      if(size() == 0)
         return new EmptyEnumerator();
      else
         return new _Enumerator(keySet());
   }

   /**
    * Returns an enumeration of all the values in this property list.
    *
    * @return  an enumeration of all the values in this property list.
    */
   public Enumeration elements() {
      if(size() == 0)
         return new EmptyEnumerator();
      else
         return new _Enumerator(values());
   }

   class EmptyEnumerator implements Enumeration {
      public boolean hasMoreElements() {
         return false;
      }
            
      public Object nextElement() {
         throw new NoSuchElementException();
      }               
   }

   class _Enumerator implements Enumeration {
      Iterator i;

      /**
       * keySet() binds to the Set overload and values() to the Collection overload. Both only take
       * an iterator.
       */
      _Enumerator(Set s) {
         i = s.iterator();
      }
      _Enumerator(Collection c) {
         i = c.iterator();
      }
      public boolean hasMoreElements() {       
         return i.hasNext();
      }
      
      public Object nextElement() throws NoSuchElementException {
         return i.next();
      }               
   }


}
