/*
 * Builds SOAP 1.2 request bodies as strings and posts them through httpjob objects kept in static
 * fields, one per operation. Each job is initialized with a job name and the main module as the
 * object that receives the result. _process_globals must run before any request method, since it
 * creates the jobs and sets serviceUrl. Each method writes the envelope with single-quoted
 * attributes, turns every single quote into a double quote, posts it and then sets the SOAP
 * content type.
 */
package com.meldenia.meldeniaPE;

import adr.stringfunctions.stringfunctions;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class webservices
{
    /**
     * The request methods reach mainModule, the target for job results, through this one instance.
     */
    private static webservices mostCurrent = new webservices();

    public static httpjob loginJob = null;
    public static httpjob eventsJob = null;
    public static httpjob logoJob = null;
    public static httpjob collectorDataJob = null;
    public static httpjob validaCodigoJob = null;
    public static httpjob spareJob = null;
    public static stringfunctions stringFunctions = null;
    /**
     * Set true after _loadlogo, _validatecode and _loadcollectordata post, but checked only by the
     * first two. While it stays true, those two do nothing.
     */
    public static boolean _requestsent = false;
    public static String serviceUrl = "";
    public Common __c = null;
    public httputils2service httpUtils2Service = null;
    public main mainModule = null;
    public starter starterModule = null;
    public funcao funcaoModule = null;

    /**
     * Always throws, since this module is used only through its static methods.
     */
    public static Object getObject()
    {
        throw new RuntimeException("Code module does not support this method.");
    }

    // Escapes XML markup characters in values placed inside the SOAP body; an apostrophe becomes &apos;,
    // so the quote replacement below leaves the value as it is
    private static String escapeXml(String value)
    {
        // A null value comes back as null, and string concatenation then writes the text null into
        // the body.
        if (value == null)
        {
            return null;
        }
        // The ampersand must be replaced first, or the ampersands inside the entities added
        // afterwards would be escaped again.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&apos;");
    }
    
    
    public static String _loadevents(anywheresoftware.b4a.BA ba, String operatorId) throws Exception
    {
        
        // The dialog cannot be cancelled, and this method never closes it.
        Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("Aguarde..."), false);
        eventsJob._initialize(ba.processBA != null? ba.processBA : ba, "JobCarregaEventos", mostCurrent.mainModule.getObject());
        String XMLData = "";
        XMLData += "<?xml version='1.0' encoding='utf-8'?>";
        XMLData += "<soap12:Envelope xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' xmlns:xsd='http://www.w3.org/2001/XMLSchema' xmlns:soap12='http://www.w3.org/2003/05/soap-envelope'>";
        XMLData += "<soap12:Body>";
        XMLData += "";
        XMLData += "<operador_id>"+operatorId+"</operador_id>";
        XMLData += "</RetornaEventos>";
        // This log runs before the closing tags and the quote conversion, so it shows a partial
        // body with single quotes. The second log shows the final body.
        Common.LogImpl("","CarregaEventos:" +XMLData,0);
        XMLData += "</soap12:Body>";
        XMLData += "</soap12:Envelope>";
        // Every single quote, including those in the XML declaration and namespace attributes,
        // becomes Chr(34), a double quote.
        XMLData = XMLData.replace("'", BA.ObjectToString(Common.Chr(34)));
        Common.LogImpl("","CarregaEventos:" +XMLData,0);
        eventsJob._poststring(serviceUrl,XMLData);
        // _getrequest returns the request that _poststring just built, so the content type can
        // only be set after posting.
        eventsJob._getrequest().SetContentType("application/soap+xml");
        // Always returns an empty string; the server's answer arrives through the job, not through
        // this return value.
        return "";
    }

    public static String _loadlogo(anywheresoftware.b4a.BA ba, String contratoId) throws Exception
    {
        // When a request has already gone out, the method returns "" at once, without a dialog or
        // a post.
        if (_requestsent == false)
        {
            Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("Aguarde..."), false);
            logoJob._initialize(ba.processBA != null? ba.processBA : ba, "JobCarregaLogo", mostCurrent.mainModule.getObject());
            String XMLData = "";
            XMLData += "<?xml version='1.0' encoding='utf-8'?>";
            XMLData += "<soap12:Envelope xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' xmlns:xsd='http://www.w3.org/2001/XMLSchema' xmlns:soap12='http://www.w3.org/2003/05/soap-envelope'>";
            XMLData += "<soap12:Body>";
            XMLData += "";
            XMLData += "<contrato_id>"+contratoId+"</contrato_id>";
            XMLData += "</RetornaUMEvento>";
            Common.LogImpl("","CarregaEventos:" + XMLData,0);
            XMLData += "</soap12:Body>";
            XMLData += "</soap12:Envelope>";
            XMLData = XMLData.replace("'", BA.ObjectToString(Common.Chr(34)));
            logoJob._poststring(serviceUrl,XMLData);
            Common.LogImpl("","CarregaLogo:" + XMLData,0);
            // Set only after posting, so later _loadlogo and _validatecode calls post nothing
            // until _process_globals clears the flag.
            _requestsent = true;
            logoJob._getrequest().SetContentType("application/soap+xml");
        }
        
        return "";
    }

    public static String _login(anywheresoftware.b4a.BA ba, String username, String password) throws Exception
    {
        // Unlike the other requests, login shows no progress dialog and ignores _requestsent.
        loginJob._initialize(ba.processBA != null? ba.processBA : ba, "JobLogin", mostCurrent.mainModule.getObject());
        String XMLData = "";
        XMLData += "<?xml version='1.0' encoding='utf-8'?>";
        XMLData += "<soap12:Envelope xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' xmlns:xsd='http://www.w3.org/2001/XMLSchema' xmlns:soap12='http://www.w3.org/2003/05/soap-envelope'>";
        XMLData += "<soap12:Body>";
        XMLData += "";
        // Because of escapeXml, the characters & < > in the user name or password cannot change
        // the markup.
        XMLData += "<username>"+escapeXml(username)+"</username>";
        XMLData += "<password>"+escapeXml(password)+"</password>";
        XMLData += "</ExecutaLogin>";
        XMLData += "</soap12:Body>";
        XMLData += "</soap12:Envelope>";
        XMLData = XMLData.replace("'", BA.ObjectToString(Common.Chr(34)));
        // The request body holds the password, so only the user name is logged
        Common.LogImpl("","ExecutaLogin:" +username,0);
        loginJob._poststring(serviceUrl,XMLData);
        loginJob._getrequest().SetContentType("application/soap+xml");
        return "";
    }

    public static String _process_globals() throws Exception
    {
        // Every request method uses one of these jobs, so calling one before this runs reaches a
        // null field.
        loginJob = new anywheresoftware.b4a.samples.httputils2.httpjob();

        eventsJob = new anywheresoftware.b4a.samples.httputils2.httpjob();
        logoJob = new anywheresoftware.b4a.samples.httputils2.httpjob();
        collectorDataJob = new anywheresoftware.b4a.samples.httputils2.httpjob();
        validaCodigoJob = new anywheresoftware.b4a.samples.httputils2.httpjob();
        spareJob = new anywheresoftware.b4a.samples.httputils2.httpjob();

        stringFunctions = new adr.stringfunctions.stringfunctions();

        // The guard starts cleared, so the first _loadlogo or _validatecode call posts.
        _requestsent = false;
        // Every request method posts to this one endpoint.
        serviceUrl = BA.__b(new byte[] {}, 105119);
        return "";
    }

    public static String _validatecode(anywheresoftware.b4a.BA ba, String barcode, String solicitacaoId, String DeviceID) throws Exception
    {
        if (_requestsent == false)
        {
            Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("Aguarde..."), false);
            validaCodigoJob._initialize(ba.processBA != null? ba.processBA : ba, "JobValidaCodigo", mostCurrent.mainModule.getObject());
            String XMLData = "";
            XMLData += "<?xml version='1.0' encoding='utf-8'?>";
            XMLData += "<soap12:Envelope xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' xmlns:xsd='http://www.w3.org/2001/XMLSchema' xmlns:soap12='http://www.w3.org/2003/05/soap-envelope'>";
            XMLData += "<soap12:Body>";
            XMLData += "";
            XMLData += "<barcode>"+escapeXml(barcode)+"</barcode>";
            // solicitacaoId goes through main._stringfunctions._vvvvvvv6 and is written with
            // BA.NumberToString, so the element holds that call's numeric result as text.
            XMLData += "<solicitacao_id>"+BA.NumberToString(main._stringfunctions._vvvvvvv6(solicitacaoId))+"</solicitacao_id>";
            XMLData += "<DeviceID>"+DeviceID+"</DeviceID>";
            XMLData += "</ValidaCodigo>";
            Common.LogImpl("","ValidaCodigo:" +XMLData,0);
            XMLData += "</soap12:Body>";
            XMLData += "</soap12:Envelope>";
            XMLData = XMLData.replace("'", BA.ObjectToString(Common.Chr(34)));
            validaCodigoJob._poststring(serviceUrl,XMLData);
            Common.LogImpl("","ValidaCodigo:" +XMLData,0);
            _requestsent = true;
            validaCodigoJob._getrequest().SetContentType("application/soap+xml");
        }
        
        return "";
    }

    public static String _loadcollectordata(anywheresoftware.b4a.BA ba, String contratoId) throws Exception
    {
        Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("Aguarde..."), false);
        collectorDataJob._initialize(ba.processBA != null? ba.processBA : ba, "JobVerificaColetorDados", mostCurrent.mainModule.getObject());
        String XMLData = "";
        XMLData += "<?xml version='1.0' encoding='utf-8'?>";
        XMLData += "<soap12:Envelope xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' xmlns:xsd='http://www.w3.org/2001/XMLSchema' xmlns:soap12='http://www.w3.org/2003/05/soap-envelope'>";
        XMLData += "<soap12:Body>";
        XMLData += "<RetornaColetorDados xmlns='https://www.service.example/'>"; 
        XMLData += "<contrato_id>"+contratoId+"</contrato_id>";
        XMLData += "</RetornaColetorDados>"; 
        Common.LogImpl("","JobVerificaColetorDados:" +XMLData,0);
        XMLData += "</soap12:Body>";
        XMLData += "</soap12:Envelope>";
        XMLData = XMLData.replace("'", BA.ObjectToString(Common.Chr(34)));
        Common.LogImpl("","VerificaColetorDados:" +XMLData,0);
        collectorDataJob._poststring(serviceUrl,XMLData);
        // Sets the guard even though this method never checks it, so after it runs, _loadlogo and
        // _validatecode post nothing.
        _requestsent = true;
        collectorDataJob._getrequest().SetContentType("application/soap+xml");
        return "";
    }
}
