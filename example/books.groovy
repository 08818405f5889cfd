/*
 * Defines an entity and a DTO that gains its title and author, then prints a DTO whose own pages
 * field holds text.
 */
import grails.gorm.annotation.Entity
import org.welbeza.asm.DomainDtoAnnotation

@Entity
class Book {
    String title
    String author
    Integer pages
}

@DomainDtoAnnotation(using = Book)
class BookDto {
    String pages
}

def dto = new BookDto(title: 'Dune', author: 'Frank Herbert', pages: 'about 600')
println "title: ${dto.title}"
println "author: ${dto.author}"
println "pages: ${dto.pages}"
