/*
 * Stand-in for the remote family-info web service (AnimalFamilyInfoWS), which can't be had here.
 * It answers GetFamilyDetails on this machine's loopback, port 80, with the JSON that the app's
 * FamilyDetails reads, computed from a pedigree file. tagID comes from a POST form or a GET query.
 *
 * Run: java stubs/FamilyInfoService.java stubs/pedigree.txt
 */
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FamilyInfoService {

	static final class Animal {
		String tag, bullID, gender, species, breed, milkStatus, pd, age, regDetails, sire, dam;

		boolean isBull() {
			return !bullID.isEmpty();
		}
	}

	private static final Map<String, Animal> animals = new LinkedHashMap<>();

	public static void main(String[] args) throws IOException {
		for (String line : Files.readAllLines(Path.of(args[0]))) {
			if (line.isBlank() || line.startsWith("#")) {
				continue;
			}
			String[] field = line.split("\\|", -1);
			Animal animal = new Animal();
			animal.tag = field[0].trim();
			animal.bullID = field[1].trim();
			animal.gender = field[2].trim();
			animal.species = field[3].trim();
			animal.breed = field[4].trim();
			animal.milkStatus = field[5].trim();
			animal.pd = field[6].trim();
			animal.age = field[7].trim();
			animal.regDetails = field[8].trim();
			animal.sire = field[9].trim();
			animal.dam = field[10].trim();
			animals.put(animal.tag, animal);
		}

		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
		server.createContext("/AnimalFamilyInfoWS/Service1.asmx/GetFamilyDetails", exchange -> {
			String form = "POST".equals(exchange.getRequestMethod())
					? new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
					: exchange.getRequestURI().getRawQuery();
			byte[] body = familyDetails(parameter(form, "tagID")).getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.out.println("Family-info stand-in: " + animals.size() + " animals, port 80");
	}

	private static String parameter(String form, String name) {
		if (form != null) {
			for (String pair : form.split("&")) {
				String[] nameValue = pair.split("=", 2);
				if (nameValue.length == 2 && nameValue[0].equals(name)) {
					return URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8);
				}
			}
		}
		return "";
	}

	/**
	 * 601: not registered; 600: the animal is a sire; 602: no relation found; 200: the relations.
	 */
	static String familyDetails(String tag) {
		Animal animal = animals.get(tag);
		if (animal == null) {
			return "{\"Status\":601}";
		}
		if (animal.isBull()) {
			return "{\"Status\":600,\"AnimalDetails\":" + details(animal) + "}";
		}
		Animal father = animals.get(animal.sire);
		Animal mother = animals.get(animal.dam);
		List<Animal> fullBrothers = new ArrayList<>();
		List<Animal> halfBrothers = new ArrayList<>();
		for (Animal other : animals.values()) {
			if (other == animal || !other.isBull()) {
				continue;
			}
			int sharedParents = (sameParent(animal.sire, other.sire) ? 1 : 0) + (sameParent(animal.dam, other.dam) ? 1 : 0);
			if (sharedParents == 2) {
				fullBrothers.add(other);
			} else if (sharedParents == 1) {
				halfBrothers.add(other);
			}
		}
		Animal fatherFather = father == null ? null : animals.get(father.sire);
		Animal motherFather = mother == null ? null : animals.get(mother.sire);
		if (father == null && fatherFather == null && motherFather == null && fullBrothers.isEmpty() && halfBrothers.isEmpty()) {
			return "{\"Status\":602,\"AnimalDetails\":" + details(animal) + "}";
		}
		return "{\"Status\":200,\"AnimalDetails\":" + details(animal)
				+ ",\"FatherDetails\":" + tags(father == null ? List.of() : List.of(father))
				+ ",\"FullBrotherDetails\":" + tags(fullBrothers)
				+ ",\"FatherFatherDetails\":" + tags(fatherFather == null ? List.of() : List.of(fatherFather))
				+ ",\"MotherFatherDetails\":" + tags(motherFather == null ? List.of() : List.of(motherFather))
				+ ",\"HalfBrotherDetails\":" + tags(halfBrothers) + "}";
	}

	private static boolean sameParent(String parent, String otherParent) {
		return !parent.isEmpty() && parent.equals(otherParent);
	}

	private static String details(Animal animal) {
		return "{\"TagID\":" + quote(animal.tag) + ",\"RegDetails\":" + quote(animal.regDetails)
				+ ",\"Gender\":" + quote(animal.gender) + ",\"Species\":" + quote(animal.species)
				+ ",\"Breed\":" + quote(animal.breed) + ",\"MilkStatus\":" + quote(animal.milkStatus)
				+ ",\"PD\":" + quote(animal.pd) + ",\"Age\":" + quote(animal.age) + "}";
	}

	private static String tags(List<Animal> relatives) {
		List<String> items = new ArrayList<>();
		for (Animal relative : relatives) {
			items.add("{\"TagID\":" + quote(relative.tag) + ",\"BullID\":" + quote(relative.bullID) + "}");
		}
		return "[" + String.join(",", items) + "]";
	}

	private static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
