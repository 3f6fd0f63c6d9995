/*
 * Sends one SOAP 1.1 getUserList request from its constructor, blocking the calling thread until
 * HttpTransportSE returns. Any exception is dropped, so construction always completes. The
 * KvmSerializable methods report seven properties, return null for every one and ignore both info
 * requests and writes.
 */
package com.lorlenex;

import java.util.Hashtable;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ServisDeneme implements KvmSerializable
{
	private String NAMESPACE = "http://webservice.intern.example";
	private String URL = "http://www.intern-host.example:12000/MobileInternHomeWork/services/UserWebService?wsdl";
	private String SOAP_ACTION = "http://webservice.intern.example/getUserList";
    private String METHOD_NAME="getUserList";
    
    public ServisDeneme() {
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			// call sends the envelope and fills its body with the answer before getResponse and
			// bodyIn are read; a network or SOAP fault error jumps straight to the empty catch.
			androidHttpTransport.call(SOAP_ACTION, envelope);
			envelope.getResponse();
			SoapObject listOfClasses = (SoapObject) envelope.bodyIn;
		} catch (Exception e) {
		}
	}
    
    
    
    @Override // burda cekilecek bir property yok.
	public Object getProperty(int arg0)
    {
		return null;
	}
    
    
	@Override
	public int getPropertyCount()
	{
		return 7;
	}
	
	
	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
	}
    
	@Override
	public void setProperty(int arg0, Object arg1) {
	}
}
