/*
 * Starts the Spring Boot application, which scans this package and its subpackages for the
 * controllers and configuration below.
 */
package uk.org.galranix.pdpmockapi;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class PdpMockApiApplication {

    public static void main(String[] args) {
        SpringApplication.run(PdpMockApiApplication.class, args);
    }
}
