/*
 * Adds to each class carrying DomainDtoAnnotation, at compile time, every property of the named
 * domain class whose name that class does not already have.
 */
package org.welbeza.asm

import org.codehaus.groovy.ast.ASTNode
import org.codehaus.groovy.ast.AnnotatedNode
import org.codehaus.groovy.ast.AnnotationNode
import org.codehaus.groovy.ast.ClassHelper
import org.codehaus.groovy.ast.ClassNode
import org.codehaus.groovy.ast.PropertyNode
import org.codehaus.groovy.control.CompilePhase
import org.codehaus.groovy.control.SourceUnit
import org.codehaus.groovy.transform.AbstractASTTransformation
import org.codehaus.groovy.transform.GroovyASTTransformation
import org.grails.datastore.mapping.reflect.AstUtils

/**
 * Running at semantic analysis, before class generation, lets properties added here still receive
 * generated accessors.
 */
@GroovyASTTransformation(phase = CompilePhase.SEMANTIC_ANALYSIS)
public class DomainDtoTransformation extends AbstractASTTransformation {

    @Override
    void visit(ASTNode[] astNodes, SourceUnit sourceUnit) {
        // Groovy passes the triggering annotation first and the annotated node second, and the
        // annotation's TYPE target means this node is a class.
        AnnotationNode anno = astNodes[0]
        AnnotatedNode parent = astNodes[1]

        ClassNode cNode = (ClassNode) parent
        List annotations = cNode.getAnnotations(ClassHelper.make(DomainDtoAnnotation))
        if (annotations && annotations.size() > 0) {
            AnnotationNode domainDtoAnnotation = annotations.get(0)
            ClassNode domainNode = domainDtoAnnotation.getMember('using').type
            // copy every domain property the annotated class does not declare itself
            domainNode.properties.each { PropertyNode propertyNode ->
                boolean hasField = AstUtils.hasProperty(cNode, propertyNode.name)
                // Declarations already in the annotated class take precedence, so a domain
                // property with the same name is skipped.
                if (!hasField) {
                    cNode.addProperty(propertyNode.name, propertyNode.modifiers, propertyNode.type, propertyNode.initialExpression, null, null)
                }
            }
        }
    }
}
