/*
 * Runs a two-step payment form flow off the UI thread. then() starts an AsyncTask that fetches the
 * named form via Ruiapi.form, stores it in formResult and reports either its error or this object.
 * submit() should follow that success callback, since AsyncSubmit copies the encrypt xml and mac,
 * trancode and merchantno from formResult. AsyncSubmit.then() serializes the password, plus a
 * verify code if given, with Ruiapi.gson and passes it to Umbpay.submit on a second task.
 */
package com.dralanex.service.pay;

import android.os.AsyncTask;

import java.util.Map;

public class AsyncForm {
	/**
	 * Every callback in this class is invoked from doInBackground, so it runs on a worker thread.
	 */
	public interface Then<R> {
		void then(R r);
	}
	/**
	 * Assigned by the background task in then(), and stays null if ruiapi.form throws.
	 */
	public Ruiapi.FormResult formResult;
	public boolean isFinished = false;
	
	protected Ruiapi ruiapi;
	protected Umbpay umbpay; 
	protected String name;
	protected Map<String, Object> params;
	
	public AsyncForm(Ruiapi ruiapi, Umbpay umbpay, String name, Map<String, Object> params) {
		this.ruiapi = ruiapi;
		this.umbpay = umbpay;
		this.name = name;
		this.params = params;
	}
	
	/**
	 * Returns this at once, before the request finishes. If ruiapi.form or a callback throws, the
	 * exception is only printed and no further callback runs.
	 */
	public AsyncForm then(final Then<AsyncForm> then,final Then<FormError> error) {
		new AsyncTask<Void, Void, Ruiapi.FormResult>() {

			@Override
			protected Ruiapi.FormResult doInBackground(Void... params) {
				System.out.println("##AAA#");
				try {
					// AsyncForm.this is needed because doInBackground's varargs parameter is also
					// named params and would shadow the field.
					formResult = ruiapi.form(name, AsyncForm.this.params);
					if(formResult.error != null){
						error.then(formResult.error);
					}else{
						then.then(AsyncForm.this);
					}
					// The returned value only reaches onPostExecute, which just calls super.
					return formResult;
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(Ruiapi.FormResult formResult) {
				super.onPostExecute(formResult);
			}

		}.execute();
		return this;
	}
	
	/**
	 * Passes a null verify code, which selects the password-only describer.
	 */
	public AsyncSubmit submit(String password) {
		return submit(password, null);
	}
	
	public AsyncSubmit submit(String password, String verifycode) {
		return new AsyncSubmit(this, password, verifycode);
	}
	
	
	public static class AsyncSubmit {
		/**
		 * Dereferences formResult.formResult.form, so it throws NullPointerException if the form
		 * request has not completed successfully.
		 */
		public AsyncSubmit(AsyncForm formResult, String password, String verifycode) {
			this.umbpay = formResult.umbpay;
			// With a null verifycode the JSON holds xml, mac and password; otherwise a verifycode
			// key is added.
			if(verifycode == null) 
				this.encrypt = new JsonDescriberPassword(formResult.formResult.form.encrypt.xml, formResult.formResult.form.encrypt.mac, password);
			else 
				this.encrypt = new JsonDescriberPasswordAndVerifycode(formResult.formResult.form.encrypt.xml, formResult.formResult.form.encrypt.mac, password, verifycode);
			this.trancode = formResult.formResult.form.trancode;
			this.merchantno = formResult.formResult.form.merchantno;
		}
		
		
		protected Umbpay umbpay;
		protected String merchantno;
		protected String trancode;
		/**
		 * Gson.toJson(Object) serializes the runtime class, so the subclass's verifycode field is
		 * still emitted through this base-typed field.
		 */
		protected JsonDescriberPassword encrypt;
		
		public void then(final Then<UmbpayResult> then) {
			then(then, null);
		}

		/**
		 * Both callbacks run on the worker thread; error gets what submit or then throws.
		 */
		public void then(final Then<UmbpayResult> then, final Then<Exception> error) {
			// This outer try only covers creating and starting the task; failures inside
			// doInBackground go to the inner catch.
			try {
				new AsyncTask<Void, Void, UmbpayResult>() {
					
					@Override
					protected UmbpayResult doInBackground(Void... params) {
						try {
							String encryptJson = Ruiapi.gson.toJson(encrypt);
							System.out.print("UmbpayResult===========");
							UmbpayResult result = umbpay.submit(encryptJson, trancode, merchantno);
							then.then(result);
						}catch (Exception e){
							e.printStackTrace();
							// The one-argument then passes a null error callback, so failures are
							// then only printed.
							if (error != null) {
								error.then(e);
							}
						}
						// Callers get the result only through then, never through the task's
						// return value.
						return null;
					}
				}.execute();
			}catch (Exception e){
				e.printStackTrace();
			}
		}
		
		
		/**
		 * Field names become the JSON keys read from encryptJson.
		 */
		protected static class JsonDescriberPassword {
			public String xml, mac, password;

			public JsonDescriberPassword(String xml, String mac, String password) {
				this.xml = xml;
				this.mac = mac;
				this.password = password;
			}
			
		}
		protected static class JsonDescriberPasswordAndVerifycode extends JsonDescriberPassword {
			public JsonDescriberPasswordAndVerifycode(String xml, String mac, String password, String verifycode) {
				super(xml, mac, password);
				this.verifycode = verifycode;
			}
			public String verifycode;
		}
	}

}
