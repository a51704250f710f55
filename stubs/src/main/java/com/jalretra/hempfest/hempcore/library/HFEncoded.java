// Stand-in for the HempCore library.
package com.jalretra.hempfest.hempcore.library;

import java.io.*;
import java.util.Base64;

public class HFEncoded {

	private final Object value;
	public HFEncoded(Object value) { this.value = value; }

	public String serialize() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(value);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return Base64.getEncoder().encodeToString(bytes.toByteArray());
	}

	public Object deserialized() throws IOException, ClassNotFoundException {
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode((String) value)))) {
			return in.readObject();
		}
	}
}
