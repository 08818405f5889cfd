/*
 * Compiles a DTO and an entity in one shell script, then checks that the DTO gains the entity's
 * title while keeping its own pages field.
 */
package org.welbeza.asm

import org.junit.Test

class DomainDtoTransformationTest {

    @Test
    void dtoGetsEntityPropertiesItDoesNotDeclare() {
        def classes = new GroovyShell().evaluate('''
            import grails.gorm.annotation.Entity
            import org.welbeza.asm.DomainDtoAnnotation

            @DomainDtoAnnotation(using = Book)
            class BookDto {
                String pages = 'many'
            }

            @Entity
            class Book {
                String title
                Integer pages = 10
            }

            [BookDto, Book]
        ''')
        def dto = classes[0].newInstance(title: 'Dune')
        assert dto.title == 'Dune'
        assert dto.pages == 'many'
        // The DTO's own String pages wins over the entity's Integer pages, and its initializer
        // value 'many' is kept.
        assert classes[0].getDeclaredField('pages').type == String

        def book = classes[1].newInstance(title: 'Emma')
        assert book.title == 'Emma'
        assert book.pages == 10
    }
}
