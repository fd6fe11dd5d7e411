package de.dallaria.fuzzy.xml;

import de.dallaria.fuzzy.FuzzyService;
import de.dallaria.fuzzy.fuzzyset.FuzzySet;
import de.dallaria.fuzzy.fuzzyset.Point;
import de.dallaria.fuzzy.fuzzyset.Shape;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

import org.apache.commons.betwixt.io.BeanReader;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Builds fuzzy services from XML with Betwixt; each bean class is bound to its element name.
 */
public class XmlFactory
{
    private static Log _log = LogFactory.getLog(XmlFactory.class);
    private static BeanReader _beanReader = null;

    /**
     * hold a bean reader to avoid initializing it for every read
     * @return a bean reader (betwixt)
     * @throws Exception exception doing init
     */
    public static BeanReader getBeanReader() throws Exception
    {
        // Created on the first call and reused for every later read.
        if (_beanReader == null)
        {
            _beanReader = new BeanReader();
            // do not resolve external entities
            _beanReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            _beanReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // Primitive properties are read from child elements, not attributes.
            _beanReader.getXMLIntrospector().setAttributesForPrimitives(false);
            // Betwixt does not treat id values as references between beans, so ids are read as
            // plain bean data.
            _beanReader.setMatchIDs(false);
            // The root element fuzzyService must map to XmlFuzzyService, since readService casts
            // the parse result to FuzzyService.
            _beanReader.registerBeanClass("fuzzyService", XmlFuzzyService.class);
            _beanReader.registerBeanClass("fuzzySet", FuzzySet.class);
            _beanReader.registerBeanClass("shape", Shape.class);
            _beanReader.registerBeanClass("point", Point.class);
        }
        return _beanReader;
    }

    public static FuzzyService readService(InputStream is)
    {
        try
        {
            return (FuzzyService) getBeanReader().parse(new InputStreamReader(is));
        }
        catch (Exception ex)
        {
            // Any parse or read failure is logged and becomes a null return; the stream is not
            // closed here. A reader whose parse failed keeps that parse's state, so the next read
            // gets a new one.
            _log.error("unable to read xml data from stream", ex);
            _beanReader = null;
        }
        return null;
    }

    public static FuzzyService readService(URL url)
    {
        try (InputStream is = url.openStream())
        {
            // Failures while opening the URL are logged as well and also give null.
            return readService(is);
        }
        catch (Exception ex)
        {
            _log.error("exception occured while readingxml data from url" + url, ex);
        }
        return null;
    }
}
