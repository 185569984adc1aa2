/**
 * Stand-in for the AI "3D effect" generation server (https://ai-works.example/), which can't be had.
 * It serves the request the app's AiWorksApi makes: POST api/v1/generate, multipart, with the image
 * part "sketch" and the text parts prompt, negative_prompt, guidance_scale, adapter_conditioning_scale
 * and num_inference_steps. It answers:
 * - 200 with a PNG computed from the uploaded sketch: the sketch is read as a height map (dark strokes
 *   stand out) and lit like a relief, so the drawing gets depth. Relief depth follows guidance_scale;
 *   the light's direction is drawn from the sketch bytes, the prompt and the request's serial number,
 *   so each request gives another variant, as a generator's random seed does;
 * - 400 when the prompt contains a refused word (content the server will not generate);
 * - 422 when a part is missing or the sketch is not an image it can read (JPEG or PNG);
 * - 405 for any other method.
 * Listens on 127.0.0.1 only; port 0 picks a free port.
 */
package com.dorlera.aistub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public final class AiServerStub implements AutoCloseable {

    /** Words whose presence in the prompt makes the server refuse the request. */
    public static final List<String> DEFAULT_REFUSED_WORDS = List.of("nude", "naked", "nsfw", "gore");

    private final List<String> refusedWords;
    private final AtomicInteger serial = new AtomicInteger();
    private final HttpServer server;

    public AiServerStub(int port, List<String> refusedWords) throws IOException {
        this.refusedWords = refusedWords;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/v1/generate", this::handle);
        server.start();
    }

    public AiServerStub() throws IOException {
        this(0, DEFAULT_REFUSED_WORDS);
    }

    /** The base URL to give the app, ending with "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            int b = type == null ? -1 : type.indexOf("boundary=");
            if (b < 0) {
                send(exchange, 422, "text/plain", "multipart body expected".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String boundary = type.substring(b + "boundary=".length()).replace("\"", "").trim();
            byte[] body = exchange.getRequestBody().readAllBytes();
            Map<String, byte[]> parts = parseMultipart(body, boundary);

            byte[] sketch = parts.get("sketch");
            String prompt = text(parts, "prompt");
            String guidance = text(parts, "guidance_scale");
            if (sketch == null || prompt == null || guidance == null || text(parts, "negative_prompt") == null
                    || text(parts, "adapter_conditioning_scale") == null || text(parts, "num_inference_steps") == null) {
                send(exchange, 422, "text/plain", "missing part".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String lowerPrompt = prompt.toLowerCase(Locale.ROOT);
            for (String word : refusedWords) {
                if (lowerPrompt.contains(word.toLowerCase(Locale.ROOT))) {
                    send(exchange, 400, "application/json",
                            "{\"detail\":\"prompt refused\"}".getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            double depth = number(guidance);
            BufferedImage image = readImage(sketch);
            if (image == null || Double.isNaN(depth)) {
                send(exchange, 422, "text/plain", "unreadable sketch or settings".getBytes(StandardCharsets.UTF_8));
                return;
            }
            long seed = Arrays.hashCode(sketch) * 31L + prompt.hashCode() * 17L + serial.incrementAndGet();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(relief(image, depth, seed), "png", png);
            send(exchange, 200, "image/png", png.toByteArray());
        }
    }

    /**
     * Lights the sketch as a relief: height = darkness, normals from the height gradient, a
     * Lambert light from a seed-chosen direction plus a white highlight.
     */
    private static BufferedImage relief(BufferedImage src, double depth, long seed) {
        int w = src.getWidth();
        int h = src.getHeight();
        double angle = (Math.floorMod(seed, 360L)) * Math.PI / 180.0;
        double lx = Math.cos(angle) * 0.6;
        double ly = Math.sin(angle) * 0.6;
        double lz = 0.8;
        double[] height = new double[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = src.getRGB(x, y);
                int lum = (((rgb >> 16) & 255) * 299 + ((rgb >> 8) & 255) * 587 + (rgb & 255) * 114) / 1000;
                height[y * w + x] = (255 - lum) / 255.0;
            }
        }
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                double dx = (height[y * w + Math.min(x + 1, w - 1)] - height[y * w + Math.max(x - 1, 0)]) * depth;
                double dy = (height[Math.min(y + 1, h - 1) * w + x] - height[Math.max(y - 1, 0) * w + x]) * depth;
                double len = Math.sqrt(dx * dx + dy * dy + 1);
                double lambert = Math.max(0, (-dx * lx - dy * ly + lz) / len);
                double shade = 0.35 + 0.65 * lambert;
                double highlight = Math.pow(lambert, 24) * 0.5 * 255;
                int rgb = src.getRGB(x, y);
                int r = clamp(((rgb >> 16) & 255) * shade + highlight);
                int g = clamp(((rgb >> 8) & 255) * shade + highlight);
                int bl = clamp((rgb & 255) * shade + highlight);
                out.setRGB(x, y, (r << 16) | (g << 8) | bl);
            }
        }
        return out;
    }

    private static int clamp(double v) {
        return (int) Math.max(0, Math.min(255, Math.round(v)));
    }

    private static BufferedImage readImage(byte[] bytes) {
        try {
            return ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            return null;
        }
    }

    private static double number(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static String text(Map<String, byte[]> parts, String name) {
        byte[] value = parts.get(name);
        return value == null ? null : new String(value, StandardCharsets.UTF_8);
    }

    /** Splits a multipart/form-data body into its parts' contents, keyed by the parts' names. */
    private static Map<String, byte[]> parseMultipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length;
            if (partStart + 2 > body.length || (body[partStart] == '-' && body[partStart + 1] == '-')) break;
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) break;
            int headersEnd = indexOf(body, headerEnd, partStart);
            if (headersEnd < 0 || headersEnd > next) break;
            String headers = new String(body, partStart, headersEnd - partStart, StandardCharsets.ISO_8859_1);
            int n = headers.indexOf("name=\"");
            if (n >= 0) {
                String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
                // The content ends with the CRLF that precedes the next delimiter.
                parts.put(name, Arrays.copyOfRange(body, headersEnd + headerEnd.length, next - 2));
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
